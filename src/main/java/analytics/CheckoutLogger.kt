package analytics

import android.content.Context

/** The checkout's analytics hits. */
object CheckoutLogger {
    /** The start of a checkout of [qty] items ([ids], [names] joined) worth [total] in [currency]. */
    @JvmStatic
    fun logBeginCheckout(context: Context, ids: String, names: String, currency: String, qty: Int, total: Double, trackingId: String) {
        AnalyticsTracker.getInstance().trackEvent("begin_checkout", ids, names, currency, total.toString(), "$qty|$trackingId|${context.packageName}")
    }
}
