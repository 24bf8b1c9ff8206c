package cmsitem

/**
 * One catering order or reservation as the catering orders module shows it: the texts and icon
 * made from the order, and the web page ([url]) a tap opens.
 */
class CateringOrderItem(
    val orderId: String?,
    val serviceType: String?,
    val state: String?,
    val title: String,
    val month: String,
    val day: String,
    val detail: String,
    val storeName: String,
    val storeInfo: String,
    val storeImageLink: String?,
    val brandName: String?,
    val statusIcon: Int?,
    val url: String,
)
