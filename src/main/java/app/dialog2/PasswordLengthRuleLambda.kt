package app.dialog2

import com.torlanix.module.login.fragments.LoginRegisterFragment

/** Shows the shop's password length rule under the register page's input. */
class PasswordLengthRuleLambda(private val fragment: LoginRegisterFragment) : (String?) -> Unit {
    override fun invoke(rule: String?) {
        fragment.passwordLengthRule.text = rule ?: ""
    }
}
