package com.torlanix.data.model.shoppingcart.v4

import com.google.gson.annotations.SerializedName

/** The checkout's pay types. */
class CheckoutType(
    @SerializedName("DisplayPayTypeList") val displayPayTypeList: List<DisplayPayType> = emptyList(),
)

/** The pay type the member chose: its type name and display name. */
class CheckoutPayTypeGroup(
    @SerializedName("StatisticsTypeDef") val statisticsTypeDef: String? = null,
    @SerializedName("DisplayName") val displayName: String? = null,
)

/** The delivery types of the checkout, the chosen one selected. */
class CheckoutShippingTypeGroup(
    @SerializedName("DeliveryTypeList") val deliveryTypeList: List<DeliveryType>? = null,
)

/**
 * The server's checkout answer for the member's cart: pay types, the shop's display settings and
 * channels per pay type, delivery types, and whether the cart is over the chosen delivery's weight.
 */
class CheckoutInfo(
    @SerializedName("CheckoutType") val checkoutType: CheckoutType? = null,
    @SerializedName("PayTypeDetails") val payTypeDetails: paytype.PayTypeDetails? = null,
    @SerializedName("ShippingTypeGroup") val shippingTypeGroup: CheckoutShippingTypeGroup? = null,
    @SerializedName("Overweight") val overweight: Boolean? = null,
)
