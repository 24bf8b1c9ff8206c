package payment

import com.google.gson.annotations.SerializedName

/**
 * The server's answer to the pay-process request: how the payment goes on. "App" hands over to
 * the pay app [packageName] with [url]; "Web" opens [url].
 */
class PayProcess(
    @SerializedName("Type") val type: String? = null,
    @SerializedName("Url") val url: String? = null,
    @SerializedName("PackageName") val packageName: String? = null,
    @SerializedName("TradesOrderGroupCode") val tradesOrderGroupCode: String? = null,
)

/** The delivery option the member chose in the other-options screen. */
class DeliveryOptionRequest(@SerializedName("DeliveryTypeId") val deliveryTypeId: Long)

/** A declaration of the shop's offline pay type: text, or an image. */
class OfflinePayDeclaration(
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Content") val content: String? = null,
    @SerializedName("ImageUrl") val imageUrl: String? = null,
)
