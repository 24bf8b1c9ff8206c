/*
 * Sends a non-null tracking event to the shared analytics tracker, with the fragment's localized
 * sidebar string as the fourth argument and null before the event's extra data; null events are
 * ignored.
 */
package navigation.multilayer.ui

import analytics.AnalyticsTracker
import com.torlanix.navigationpage.multilayer.MultiLayerNavigationFragment
import navdata.TrackingInfo
import strings.StringResources

class ShareEventConsumer(private val fragment: MultiLayerNavigationFragment) : (TrackingInfo?) -> Unit {
    override fun invoke(event: TrackingInfo?) {
        if (event != null) {
            AnalyticsTracker.AnalyticsTrackerHolder.getInstance().sendEvent(event.category, event.action, event.label, fragment.getString(StringResources.fa_sidebar), null, event.extra)
        }
    }
}
