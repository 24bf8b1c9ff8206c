package app.dialog2

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.torlanix.module.login.fragments.LoginRegisterFragment

/** The register page's finish button shows in place of the disabled one while the password passes the input's check. */
class PasswordTextWatcher(private val fragment: LoginRegisterFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        val valid = fragment.mEtInputPassword.inputCheck?.invoke(s?.toString() ?: "") ?: !s.isNullOrEmpty()
        fragment.mBtnFinishRegister.visibility = if (valid) View.VISIBLE else View.GONE
        fragment.mBtnDisable.visibility = if (valid) View.GONE else View.VISIBLE
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
