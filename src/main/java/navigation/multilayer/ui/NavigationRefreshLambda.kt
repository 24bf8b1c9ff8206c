/*
 * Reports the fragment to TrackingManager whenever an event arrives; it never reads the event,
 * even when the event is null.
 */
package navigation.multilayer.ui

import com.torlanix.navigationpage.multilayer.MultiLayerNavigationFragment
import event.Event
import tracking.TrackingManager

class NavigationRefreshLambda(private val fragment: MultiLayerNavigationFragment) : (Event<*>?) -> Unit {
    override fun invoke(state: Event<*>?) {
        TrackingManager.track(fragment)
    }
}
