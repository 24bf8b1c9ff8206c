/*
 * Routes a return code after Facebook sign-in. API3101 shows loading and launches the Facebook
 * login coroutine in the presenter's scope, API3102 and API3103 open social sign-in for phone
 * verification or registration, and API3109 shows the message. Other codes are ignored.
 */
package login

import app.auth.request.AuthRequestBuilder
import com.torlanix.data.model.login.LoginReturnCode
import register.LoginRegisterType
import kotlinx.coroutines.launch

internal class LoginReturnCodeHandler(
    private val presenter: LoginMainPresenter?,
    private val token: String?,
    private val loginCallback: AuthRequestBuilder?
) : Function1<LoginReturnCode,Unit> {
    override fun invoke(result: LoginReturnCode) {
        when (result.ReturnCode) {
            "API3101" -> {
                presenter!!.view.showLoading()
                // The coroutine hides loading in its finally block, which closes the showLoading
                // just above.
                presenter.scope.launch {
                    presenter.facebookLoginCoroutine(true, presenter, token, loginCallback)
                }
            }
            "API3102" -> presenter!!.view.navigateToSocialSignIn(LoginRegisterType.CellPhoneVerify)
            "API3103" -> presenter!!.view.navigateToSocialSignIn(LoginRegisterType.Register)
            "API3109" -> presenter!!.view.showErrorDialog(result.Message)
        }
    }
}
