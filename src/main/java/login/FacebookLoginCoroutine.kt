/*
 * Runs the repository's Facebook login and reacts to the code it returns. API3141 hands off to the
 * login delegate as a Facebook login with the session id, and API3149 shows the message. Other
 * codes or a null result only lead to the loading indicator being hidden.
 */
package login

import app.auth.request.AuthRequestBuilder
import core.LoginType
import app.rx.ErrorHandler

internal suspend fun LoginMainPresenter.facebookLoginCoroutine(
    hasException: Boolean,
    presenter: LoginMainPresenter,
    facebookToken: String?,
    loginCallback: AuthRequestBuilder?
) {
    try {
        presenter.repository.doFacebookLogin(facebookToken ?: "", loginCallback)
            .also {
                when (it?.ReturnCode) {
                    "API3141" -> presenter.loginDelegate.onLoginSuccess(
                        loginCallback,
                        login.model.LoginType.FacebookLogin,
                        presenter.sessionId
                    )
                    "API3149" -> {
                        // The finally block hides loading again, so this call only makes sure the
                        // indicator is gone before the dialog opens.
                        presenter.view.hideLoading()
                        presenter.view.showErrorDialog(it!!.Message)
                    }
                }
            }
    } catch (throwable: Throwable) {
        if (hasException) ErrorHandler.handleError(throwable)
    } finally {
        presenter.view.hideLoading()
    }
}
