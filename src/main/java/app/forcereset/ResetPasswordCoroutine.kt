/*
 * Builds an auth request, sends the new password through the presenter's repository and picks an
 * action from the returned code. One code leads to navigation, and the other three listed codes
 * each open a confirm dialog.
 */
package app.forcereset

import android.content.Context
import app.auth.request.AuthRequestBuilder
import app.rx.ErrorHandler
import app.dialog.DialogHelper
import fragmentdialog.FragmentDialogClickListener
import kotlinx.coroutines.CoroutineScope
import loginevents.FacebookLoginTracker
import login.model.LoginType

// Sends the new password and reacts to the returned code; the progress is hidden whatever the outcome.
class ResetPasswordCoroutine(
    val showError: Boolean,
    val context: Context,
    val presenter: ForceResetPasswordPresenter,
    val password: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            try {
                // The navigator receives this same result when the success code comes back.
                val authToken = AuthRequestBuilder(context).build()
                val code = presenter.repository.resetPassword(password, authToken)
                // A null result, or any code not listed below, ends with no action beyond hiding
                // progress.
                if (code != null) {
                    when (code.ReturnCode) {
                        "API3161" -> presenter.navigator?.handleLogin(authToken, LoginType.TorlaNixReset, "")
                        "API3162" -> {
                            val view = presenter.view
                            val message: String = code.Message
                            // This branch hides progress early, before the password box animation
                            // runs, and its dialog opens only when that animation ends.
                            FacebookLoginTracker.getInstance().hideProgress()
                            view.passwordInputBox.startAnimation(MessageDialogOnAnimationEnd(view, message))
                        }
                        "API3163" -> {
                            val view = presenter.view
                            DialogHelper.showLoginConfirmDialog(view.context, "", code.Message, FragmentDialogClickListener(view, 1), null)
                        }
                        "API3169" -> {
                            val view = presenter.view
                            val message: String = code.Message
                            DialogHelper.showLoginConfirmDialog(view.context, "", message, DialogClickListener(0), null)
                        }
                    }
                }
            } catch (e: Throwable) {
                // Any failure from building, sending or handling is passed to the error handler
                // only when showError is true, and the presenter passes true.
                if (showError) {
                    ErrorHandler.handleError(e)
                }
            }
        } finally {
            // Runs after success, a handled failure and cancellation alike.
            FacebookLoginTracker.getInstance().hideProgress()
        }
    }
}
