/*
 * Handles a logout event on the fragment: it records a logout analytics event, clears the tracked
 * user and the stored member data, and then leaves the screen. When login is required it opens the
 * route from IntentLauncher.createRoute(); otherwise it goes home. Nothing in the event itself is
 * read.
 */
package app.brivanor

import analytics.AnalyticsTracker
import app.shopconfig.AppConfig
import com.torlanix.brivanor.v3.BrivaNorFragmentV3
import event.LogoutEvent
import launcher.IntentLauncher
import brivanor.R
import navigation.ActivityUtils
import settings.AppSettings

class LogoutClickLambda(private val fragment: BrivaNorFragmentV3) : (LogoutEvent) -> Unit {

    override fun invoke(it: LogoutEvent) {
        with(fragment) {
            fun logOut() {
                AnalyticsTracker.getInstance().trackEvent(
                    getString(R.string.ga_category_ui_action),
                    getString(R.string.ga_action_member),
                    getString(R.string.ga_label_logout)
                )
                AnalyticsTracker.getInstance().clearUser()
                AppSettings.getInstance().memberStore().clear()
                // This is checked at logout time, and both branches run only after the member
                // store has been cleared.
                if (AppConfig.isLoginRequired()) {
                    IntentLauncher.createRoute().navigate(activity, null)
                } else {
                    ActivityUtils.goHome(activity)
                }
            }

            logOut()
        }
    }
}
