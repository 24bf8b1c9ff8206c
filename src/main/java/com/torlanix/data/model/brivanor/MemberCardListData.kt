package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * The member's bound cards for the card manager: the codes bound now, the default card's code, and
 * the cards (name, points) that the codes name.
 */
class MemberCardListData(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("Data") val data: Data? = null,
) {
    class Data(
        @SerializedName("DefaultCardCode") val defaultCardCode: String? = null,
        @SerializedName("BoundCardCodes") val boundCardCodes: List<String>? = null,
        @SerializedName("Cards") val cards: List<Card>? = null,
    )

    class Card(
        @SerializedName("MembershipCardCode") val code: String = "",
        @SerializedName("CardName") val name: String? = null,
        @SerializedName("ImageUrl") val imageUrl: String? = null,
        @SerializedName("Point") val point: BigDecimal? = null,
        @SerializedName("IsPointTransferable") val pointTransferable: Boolean? = null,
    )
}
