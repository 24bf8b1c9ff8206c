/*
 * Performs the third-party login with the given result and account info, finishing login through
 * the after-login helper on API3251 or showing a phone error on API3259.
 */
package login

import app.rx.ErrorHandler
import app.auth.request.AuthRequestBuilder
import login.model.LoginType

internal suspend fun LoginMainPresenter.thirdPartyLoginSuccessCoroutine(
    isLogErrorEnabled: Boolean,
    result: String,
    accountInfo: AuthRequestBuilder?
) {
    try {
        val info = repo.doThirdPartyLogin(result, accountInfo)
        when (info?.ReturnCode) {
            "API3251" -> afterLoginHelper.onLoginSuccess(
                accountInfo,
                LoginType.ThirdPartyLogin,
                sessionId
            )
            "API3259" -> {
                view.hideLoading()
                view.showPhoneError(info.Message)
            }
        }
    } catch (throwable: Throwable) {
        // Loading is hidden on any failure, even when the error is not reported.
        view.hideLoading()
        if (isLogErrorEnabled) {
            ErrorHandler.handleError(throwable)
        }
    }
}
