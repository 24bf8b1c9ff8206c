package util

import android.view.View
import android.view.accessibility.AccessibilityEvent

/**
 * Click tracking of single views: [applyTo] makes a view's clicks go out as analytics hits
 * (through [analytics.AnalyticsTracker]), named after the view's id.
 */
class AnalyticsTracker private constructor() {

    /** Clicks of [view] are sent as "click" hits; the view's own click listener is left alone. */
    fun applyTo(view: View) {
        view.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun sendAccessibilityEvent(host: View, eventType: Int) {
                if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) {
                    val name = if (host.id != View.NO_ID) host.resources.getResourceEntryName(host.id) else ""
                    analytics.AnalyticsTracker.getInstance().reporter?.client?.send(hashMapOf("ea" to "click", "el" to name), "")
                }
                super.sendAccessibilityEvent(host, eventType)
            }
        }
    }

    companion object {
        private val tracker = AnalyticsTracker()

        @JvmStatic
        fun getInstance(): AnalyticsTracker = tracker
    }
}
