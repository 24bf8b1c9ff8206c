package tracking

import android.content.Intent
import android.util.Log
import android.view.View
import android.view.accessibility.AccessibilityEvent

/**
 * Records screen entries. Entries are written to the log under the given tag.
 */
class AnalyticsTracker private constructor() {

    /** Logs how a screen was entered: the intent's action, data and extra keys. */
    fun logEntry(tag: String, intent: Intent?) {
        val extras = intent?.extras?.keySet()?.sorted()?.joinToString(",") ?: ""
        Log.i(tag, "entry action=${intent?.action} data=${intent?.dataString} extras=[$extras]")
    }

    /** Records an event (category, action, label), e.g. a share. */
    fun trackEvent(category: String, action: String, label: String?) {
        Log.i(TAG, "event category=$category action=$action label=$label")
    }

    /** Records a page view of [page] showing the item [itemId] titled [title]. */
    fun trackPageView(page: String, title: String?, itemId: String?) {
        Log.i(TAG, "page view page=$page title=$title item=$itemId")
    }

    /** Records the screen name the user is on. */
    fun trackScreen(screenName: String) {
        Log.i(TAG, "screen $screenName")
    }

    /** Records every tap on the order-progress bar's order-list button. */
    fun attachExpandLink(view: View) = trackClicks(view, "trades_order_progress_order_list")

    /** Records every tap on the order-progress bar's confirm button. */
    fun attachConfirmButton(view: View) = trackClicks(view, "trades_order_progress_confirm")

    /**
     * Records taps on [view] as the event [action], whatever click listener the view gets later: a
     * click always sends the view's clicked accessibility event through its delegate.
     */
    private fun trackClicks(view: View, action: String) {
        view.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun sendAccessibilityEvent(host: View, eventType: Int) {
                if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) trackEvent("TradesOrderProgress", action, null)
                super.sendAccessibilityEvent(host, eventType)
            }
        }
    }

    companion object {
        private const val TAG = "AnalyticsTracker"

        private val tracker = AnalyticsTracker()

        @JvmStatic
        fun getInstance(): AnalyticsTracker = tracker
    }

    /** Records every tap on a member zone popup's negative button. */
    fun trackNegativeClick(view: View) = trackClicks(view, "member_zone_popup_negative")

    /** Records every tap on a member zone popup's positive button. */
    fun trackPositiveClick(view: View) = trackClicks(view, "member_zone_popup_positive")

    /** Records every tap on [view] (the e-coupon detail's redeem button). */
    fun trackView(view: View) = trackClicks(view, "coupon_detail_action")

    /** A click event: [action] on [label] of [category] (the claim-all confirm); logged like the other hits. */
    fun trackClickEvent(action: String, itemId: String?, label: String, category: String, position: Int?, link: String?) {
        android.util.Log.i("AnalyticsTracker", "click $category/$action/$label")
    }
}
