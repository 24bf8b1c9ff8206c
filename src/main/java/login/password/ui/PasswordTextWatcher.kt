/*
 * Swaps between a disabled and an enabled submit button as the password field changes, so exactly
 * one of the two is visible after each change.
 */
package login.password.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.torlanix.module.login.password.LoginPasswordFragment

class PasswordTextWatcher(
    val fragment: LoginPasswordFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Below 6 characters the disabled button shows. For example, 5 characters keeps it, and
        // typing the 6th swaps to the live button. Both references are force-unwrapped, so they
        // must be set before any text changes.
        if (s.length < 6) {
            fragment.disableButton!!.visibility = View.VISIBLE
            fragment.inputPasswordButton!!.visibility = View.GONE
        } else {
            fragment.disableButton!!.visibility = View.GONE
            fragment.inputPasswordButton!!.visibility = View.VISIBLE
        }
    }

    override fun afterTextChanged(s: Editable) {}
}
