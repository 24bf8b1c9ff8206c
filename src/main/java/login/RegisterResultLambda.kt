/*
 * Picks the login view's next step from a registration check return code: two codes open
 * registration with the stored account and phone, and three others surface the server message as
 * an error dialog, a toast or a phone field error.
 */
package login

import com.torlanix.data.model.login.LoginReturnCode
import register.LoginRegisterType

internal class RegisterResultLambda(
    private val presenter: LoginMainPresenter,
    private val account: String,
    private val phoneAreaCode: Int,
    private val phone: String
) : (LoginReturnCode) -> Unit {
    override fun invoke(info: LoginReturnCode) {
        // Any unlisted return code leaves the view unchanged.
        when (info.ReturnCode) {
            "API3031" -> {
                presenter.view.navigateToRegister(
                    account,
                    phoneAreaCode,
                    phone,
                    LoginRegisterType.Register,
                    false,
                    false,
                    false
                )
            }
            "API3032" -> presenter.phoneNumberPresenter.showErrorDialog(info.Message)
            "API3033" -> presenter.view.showToast(info.Message)
            "API3034" -> {
                // Identical to the API3031 navigation except the sixth flag is true.
                presenter.view.navigateToRegister(
                    account,
                    phoneAreaCode,
                    phone,
                    LoginRegisterType.Register,
                    false,
                    true,
                    false
                )
            }
            "API3039" -> presenter.view.showPhoneError(info.Message)
        }
    }
}
