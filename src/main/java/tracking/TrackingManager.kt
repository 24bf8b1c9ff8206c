package tracking

import analytics.AnalyticsTracker
import androidx.fragment.app.Fragment

/** Screen views: a hit naming the screen a fragment shows (to the analytics log). */
object TrackingManager {
    @JvmStatic
    fun track(fragment: Fragment) {
        val screen = fragment.javaClass.simpleName
        AnalyticsTracker.getInstance().reporter?.client?.send(hashMapOf("screen" to screen), screen)
    }
}
