/*
 * Passes the sale-page clicks on to the shared analytics.AnalyticsTracker; callers all reach one
 * instance, kept in the companion.
 */
package o2

/** The sale-page list's product and banner click events, sent as analytics events. */
class AnalyticsTracker private constructor() {

    fun trackProductClick(eventName: String, itemId: String?, itemName: String?, viewType: String?, value: String?, extra: String?) {
        analytics.AnalyticsTracker.getInstance().trackEvent(eventName, itemId, itemName, viewType, value, extra)
    }

    fun trackClickEvent(itemId: String?, viewType: String?, eventName: String, value: String?) {
        // Sends the same event as trackProductClick, with the item name and extra left null.
        analytics.AnalyticsTracker.getInstance().trackEvent(eventName, itemId, null, viewType, value, null)
    }

    companion object {
        /**
         * Built once with the companion; the private constructor leaves getInstance as the only
         * way in.
         */
        private val tracker = AnalyticsTracker()

        @JvmStatic
        fun getInstance(): AnalyticsTracker = tracker
    }
}
