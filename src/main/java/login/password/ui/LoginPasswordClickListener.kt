/*
 * Hides the keyboard and then asks the presenter to submit the password login. The presenter first
 * checks whether reset-password multi-factor auth applies and routes the result to the page.
 */
package login.password.ui

import android.view.View
import app.util.LayoutInflaterProvider as ViewUtils
import com.torlanix.module.login.password.LoginPasswordFragment

class LoginPasswordClickListener(val fragment: LoginPasswordFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        ViewUtils.hideKeyboard(fragment.getHostContext(), fragment.passwordInputLayout)
        fragment.mLoginPasswordPresenter.submitLoginPassword()
    }
}
