/*
 * Handles a logout click by sending an analytics event, clearing the stored account and login
 * state, then restarting the app and navigating with a null extra. The clicked item is ignored.
 */
package app.brivanor

import activities.ActivityUtils
import analytics.AnalyticsTracker
import com.torlanix.brivanor.v3.BrivaNorFragmentV3
import launcher.IntentLauncher
import settings.AppSettings
import strings.StringResources

/**
 * Logout click handler for the BrivaNor fragment.
 */
class LogoutClickHandler(private val fragment: BrivaNorFragmentV3) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        AnalyticsTracker.getInstance().sendEvent(
            fragment.getString(StringResources.ga_category_ui_action),
            fragment.getString(StringResources.ga_action_member),
            fragment.getString(StringResources.ga_label_logout)
        )
        // Account data is cleared before the restart so the restarted app does not find the old
        // account.
        AppSettings.getInstance().account().clear()
        loginutil.ActivityUtils.clearLoginState(fragment.requireActivity())
        ActivityUtils.restartApp(fragment.getActivity())
        IntentLauncher.create().navigate(fragment.getActivity(), null)
    }
}
