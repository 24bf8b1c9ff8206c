package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** Asks for the details (points, value) of the membership cards [membershipCardCodes]. */
class MemberCardsDetailRequestBody(
    @SerializedName("ShopId") val shopId: Int,
    @SerializedName("MembershipCardCodes") val membershipCardCodes: List<String>,
)
