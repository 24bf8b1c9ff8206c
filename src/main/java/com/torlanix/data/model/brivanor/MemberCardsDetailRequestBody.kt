package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** Asks the points of the member's cards [membershipCardCodes]. */
class MemberCardsDetailRequestBody(
    @SerializedName("ShopId") val shopId: Int,
    @SerializedName("MembershipCardCodes") val membershipCardCodes: List<String>,
)
