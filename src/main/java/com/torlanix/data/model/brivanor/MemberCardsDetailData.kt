package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** The points of the member's cards: per card code, its points and their worth in money. */
class MemberCardsDetailData(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("Data") val data: List<Item>? = null,
) {
    class Item(
        @SerializedName("MembershipCardCode") val code: String = "",
        @SerializedName("Point") val point: Int? = null,
        @SerializedName("PointsToDollars") val pointsToDollars: Int? = null,
    )
}
