/*
 * Handles a failure in the post-login requests. It hides loading, records the wrapped exception,
 * and still reports onLoginFinished, so the login flow completes without the queued dialogs.
 */
package login.afterlogin

import loginevents.AuthTokenHolder
import loading.LoadingIndicator
import app.util.AppLogger
import login.model.LoginType

class LoginErrorHandler(
    private val loadingIndicator: LoadingIndicator,
    private val flowState: LoginType,
    private val helper: AfterLoginHelper
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        loadingIndicator.hide()
        AppLogger.getInstance().recordException(Exception("Call api failed after login successfully", throwable))

        // Inform to app
        val isRegisterFlow = flowState.isRegisterFlow()
        AuthTokenHolder.get().loginCallbacks?.onLoginFinished(isRegisterFlow)
    }
}
