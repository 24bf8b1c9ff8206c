package com.torlanix.data.model.shoppingcart.v4

import com.google.gson.annotations.SerializedName

/** A shipping promotion of a pay type: a tag and a title. */
class PayShippingPromotion(
    @SerializedName("Tag") val tag: Text? = null,
    @SerializedName("Title") val title: Text? = null,
) {
    class Text(@SerializedName("Text") val text: String? = null)
}
