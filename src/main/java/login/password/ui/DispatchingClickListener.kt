/*
 * Dispatches a click by type. Type 0 submits the password typed into the login fragment, and any
 * other value sends a back press to the web-content activity. target is cast to the class its type
 * expects, so a mismatch throws ClassCastException.
 */
package login.password.ui

import android.view.View
import app.auth.request.AuthRequestBuilder
import app.util.LayoutInflaterProvider as ViewUtils
import app.util.StringUtils
import com.torlanix.module.login.password.LoginPasswordFragment
import com.torlanix.web.WebViewContentActivity
import kotlinx.coroutines.launch

class DispatchingClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when(type) {
            0 -> {
                target as LoginPasswordFragment
                ViewUtils.hideKeyboard(target.getHostContext(), target.passwordInputLayout)

                // The !! throws NullPointerException when the fragment's passwordInputLayout is
                // null.
                val password = target.passwordInputLayout!!.text.toString()

                val presenter = target.mLoginPasswordPresenter
                val context = target.requireContext()
                val transactionInfo = AuthRequestBuilder(context).build()
                val view = presenter.mLoginPasswordDelegate
                // Loading is shown and the invalid flag is reset before validation, so each
                // attempt starts clean. A password that fails the local check hides the loading
                // again and shows the hint dialog without calling the server.
                view.showLoading()
                presenter.isPasswordInvalid = false

                if (StringUtils.isInvalidPassword(password)) {
                    presenter.mLoginPasswordDelegate.hideLoading()
                    presenter.mLoginPasswordDelegate.showPasswordHintDialog()
                } else {
                    // checkPassword runs in the presenter's scope, which uses the main dispatcher
                    // unless another is injected and ends when the presenter's job is cancelled.
                    presenter.scope.launch { presenter.checkPassword(password, transactionInfo) }
                }
            }
            else -> {
                (target as WebViewContentActivity).onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
