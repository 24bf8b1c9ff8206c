/*
 * One target serves two roles. As a scroll listener it clears the login view's phone input on any
 * scroll, and as an error listener it turns an error source and detail into a message that the
 * target's view shows and logs. The target has to be of the class that the role in use casts to.
 */
package login

import b4.ErrorListener
import app.res.ErrorMessages
import com.torlanix.module.login.ui.LoginScrollView
import errors.ErrorCodes
import yf.ErrorDisplay

@Suppress("UNCHECKED_CAST")
internal class LoginScrollListener(
    private val target: Any
) : ErrorListener, LoginScrollView.OnScrollChangedListener {

    override fun onScrollChanged(x: Int, y: Int, oldX: Int, oldY: Int) {
        (target as LoginViewImpl).phoneInputPresenter.clear()
    }

    override fun onError(source: ErrorCodes.ErrorSource?, detail: String?, throwable: Throwable?) {
        (target as ErrorDisplay).let{
            val error = ErrorMessages.toMessage(source, detail)
            // If ErrorMessages gives no message, nothing is shown or logged, even when a throwable
            // is present.
            error?.let{error ->
                it.view.showError(error)
                it.view.logError(error, throwable)
            }
        }
    }
}
