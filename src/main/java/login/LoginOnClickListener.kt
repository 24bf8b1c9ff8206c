/*
 * Click handler whose behavior is chosen by type: 0 tracks a shop-account login start and starts
 * the presenter's third-party login, any other value flips an OptionsCheckGroup's checked state
 * and refreshes it.
 */
package login

import android.view.View
import analytics.AnalyticsTracker
import com.torlanix.R
import com.torlanix.views.OptionsCheckGroup

class LoginOnClickListener(
    private val type: Int,
    private val target: Any,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // target must match type, a LoginViewImpl for 0 and an OptionsCheckGroup
                // otherwise, or the cast throws ClassCastException.
                val view = target as LoginViewImpl
                val analyticsLogger = AnalyticsTracker.getInstance()
                analyticsLogger.trackLoginStatus(
                    null,
                    view.context.getString(R.string.fa_login_method_shop_account),
                    view.context.getString(R.string.fa_login_status_start),
                )
                view.loginPresenter.loginWithThirdParty(view.apiConfig)
            }
            else -> {
                val view = target as OptionsCheckGroup
                val group = view.group
                group.checked = !group.checked
                view.refresh()
            }
        }
    }
}
