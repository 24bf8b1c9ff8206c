package app.util

/**
 * True for a link to one of the shop's order pages (the trade/order detail and list pages).
 * Null is not an order URL.
 */
fun String?.isOrderUrl(): Boolean {
    if (this.isNullOrEmpty()) return false
    val path = android.net.Uri.parse(this).path?.lowercase() ?: return false
    return ORDER_PATHS.any { path.contains(it) }
}

private val ORDER_PATHS = listOf("/v2/trades/", "/tradesorder/", "/order/")
