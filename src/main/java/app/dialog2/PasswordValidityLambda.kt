package app.dialog2

import com.torlanix.module.login.fragments.LoginRegisterFragment

/** The password rules could not be read: the server's message in a dialog. */
class PasswordValidityLambda(private val fragment: LoginRegisterFragment) : (String?) -> Unit {
    override fun invoke(message: String?) {
        if (!message.isNullOrEmpty()) fragment.showMessageDialog(message)
    }
}
