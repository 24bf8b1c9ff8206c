package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** Binds the card that the code [cardCode] names to the member. */
class MemberBindCardRequestBody(
    @SerializedName("ShopId") val shopId: Int,
    @SerializedName("CardCode") val cardCode: String,
)
