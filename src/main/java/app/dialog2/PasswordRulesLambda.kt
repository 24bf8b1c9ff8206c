package app.dialog2

import com.torlanix.module.login.fragments.LoginRegisterFragment

/** Shows the shop's password rules under the register page's input. */
class PasswordRulesLambda(private val fragment: LoginRegisterFragment) : (String?) -> Unit {
    override fun invoke(rules: String?) {
        fragment.passwordRulesDescription.text = rules ?: ""
    }
}
