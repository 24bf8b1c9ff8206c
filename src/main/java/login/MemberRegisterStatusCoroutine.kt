package login

import app.rx.ErrorHandler
import app.auth.request.AuthRequestBuilder
import kotlinx.coroutines.launch
import register.LoginRegisterType
import core.LoginType as SocialLoginType

/**
 * Queries the member register status for the given token and continues the login flow according to the return code.
 */
internal suspend fun LoginMainPresenter.memberRegisterStatusCoroutine(
    isLogErrorEnabled: Boolean,
    loginType: SocialLoginType,
    token: String,
    link: AuthRequestBuilder?
) {
    try {
        val result = repo.getMemberRegisterStatus2(loginType.name, token)

        // Any return code other than these three leaves the view untouched. Loading is not hidden
        // for those codes.
        when (result.returnCode) {
            "API3501" -> {
                view.hideLoading()
                // A null message still hides loading, but no phone error is shown.
                result.message?.let {
                    view.showPhoneError(it)
                }
            }
            "API3502" -> {
                view.clearErrors()
                // This runs in a separate coroutine on scope, so this function returns without
                // waiting for it.
                scope.launch {
                    doLineLoginCoroutine(
                        true,
                        token,
                        link
                    )
                }
            }
            "API3503" -> {
                view.hideLoading()
                view.setLoginType(LoginRegisterType.Register)
            }
        }
    } catch (throwable: Throwable) {
        view.hideLoading()
        // Failures are reported only when isLogErrorEnabled is true. Otherwise they are not
        // reported.
        if (isLogErrorEnabled) {
            ErrorHandler.handleError(throwable)
        }
    }
}
