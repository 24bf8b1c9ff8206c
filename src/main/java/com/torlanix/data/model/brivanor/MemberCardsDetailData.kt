package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/** The details of the member's cards: per card code its points and what they are worth. */
class MemberCardsDetailData(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("Data") val data: List<Detail>? = null,
) {
    class Detail(
        @SerializedName("MembershipCardCode") val code: String = "",
        @SerializedName("Point") val point: BigDecimal? = null,
        @SerializedName("PointsToDollars") val pointsToDollars: BigDecimal? = null,
    )
}
