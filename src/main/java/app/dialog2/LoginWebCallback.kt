package app.dialog2

import com.torlanix.R
import com.torlanix.module.login.fragments.IndependentThirdPartyLoginAction
import com.torlanix.module.login.fragments.IndependentThirdPartyLoginWebFragment
import dialog.DialogHelper

/**
 * Called when the third-party login of [fragment] fails without an answer from the server: the
 * progress is hidden and a dialog offers to open the login page again.
 */
class LoginWebCallback(private val fragment: IndependentThirdPartyLoginWebFragment) : () -> Unit {
    override fun invoke() {
        showError(null)
    }

    /** Shows [message] (or the generic failure text) with a retry that reopens the login page. */
    fun showError(message: String?) {
        val context = fragment.context ?: return
        fragment.isRequestDone = false
        fragment.progressView().visibility = android.view.View.GONE
        val retry = IndependentThirdPartyLoginAction(fragment)
        DialogHelper.showDialog(
            context,
            "",
            if (message.isNullOrEmpty()) context.getString(R.string.login_third_party_system_error) else message,
            context.getString(R.string.login_third_party_retry),
            { _, _ -> retry() },
            context.getString(android.R.string.cancel),
            null,
            false,
        )
    }
}
