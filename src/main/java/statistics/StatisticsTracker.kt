/*
 * Turns screen views and the checkout's pay and shipping choices into events on the shared
 * analytics tracker. Each method makes one trackEvent call with a fixed event name and passes null
 * in the slots it has nothing for.
 */
package statistics

import android.content.Context
import analytics.AnalyticsTracker

/** Screen views and the checkout's pay and shipping types, sent as analytics events. */
class StatisticsTracker private constructor() {

    /**
     * The level is passed as text, so level 2 is sent as "2"; the item id comes before the screen
     * name.
     */
    fun sendScreenView(screenName: String, level: Int, itemId: String?, itemName: String?) {
        AnalyticsTracker.getInstance().trackEvent("screen_view", itemId, screenName, itemName, level.toString(), null)
    }

    /**
     * The context is not used, and the tracking id fills the slot after the event name.
     */
    fun reportPayType(context: Context?, payType: String, trackingId: String) {
        AnalyticsTracker.getInstance().trackEvent("pay_type_report", trackingId, payType, null, null, null)
    }

    fun sendPayTypeEvent(payType: String, trackingId: String) {
        AnalyticsTracker.getInstance().trackEvent("pay_type", trackingId, payType, null, null, null)
    }

    fun sendShippingTypeEvent(shippingType: String) {
        AnalyticsTracker.getInstance().trackEvent("shipping_type", null, shippingType, null, null, null)
    }

    companion object {
        private val instance = StatisticsTracker()

        @JvmStatic
        fun getInstance(): StatisticsTracker = instance
    }
}
