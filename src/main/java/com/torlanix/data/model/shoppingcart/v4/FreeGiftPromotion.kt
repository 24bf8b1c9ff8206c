package com.torlanix.data.model.shoppingcart.v4

import com.google.gson.annotations.SerializedName

/** A free-gift promotion of the cart with its gifts (whose weight counts too). */
class FreeGiftPromotion(
    @SerializedName("FreeGiftList") val freeGiftList: List<FreeGift> = emptyList(),
) {
    class FreeGift(@SerializedName("Title") val title: String = "")
}
