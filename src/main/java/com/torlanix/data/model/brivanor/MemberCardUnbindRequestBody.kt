package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** Unbinds the membership card [cardCode] from the member. */
class MemberCardUnbindRequestBody(
    @SerializedName("ShopId") val shopId: Int,
    @SerializedName("CardCode") val cardCode: String?,
)
