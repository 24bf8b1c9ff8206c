/*
 * Picks the next step after a reset-password check: two codes open the register screen in
 * reset-password mode with the stored account and phone, API3155 and API3159 show the server
 * message as a phone error, and API3152 or any unlisted code does nothing.
 */
package login

import com.torlanix.data.model.login.LoginReturnCode
import register.LoginRegisterType

internal class ResetPasswordResultLambda(
    private val presenter: LoginMainPresenter,
    private val account: String,
    private val phoneAreaCode: Int,
    private val phone: String
) : (LoginReturnCode) -> Unit {
    override fun invoke(info: LoginReturnCode) {
        when (info.ReturnCode) {
            "API3001" -> {
                presenter.view.navigateToRegister(
                    account,
                    phoneAreaCode,
                    phone,
                    LoginRegisterType.ResetPassword,
                    true,
                    false,
                    true
                )
            }
            "API3152" -> {
            }
            "API3154" -> {
                // Differs from the API3001 call only in the sixth flag being true.
                presenter.view.navigateToRegister(
                    account,
                    phoneAreaCode,
                    phone,
                    LoginRegisterType.ResetPassword,
                    true,
                    true,
                    true
                )
            }
            "API3155",
            "API3159" -> {
                presenter.view.showPhoneError(info.Message)
            }
        }
    }
}
