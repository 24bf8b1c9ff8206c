package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/**
 * The forgotten membership cards: [ReturnCode.API0001] carries the cards in [data];
 * API0007 means the verify code is invalid, API0008 that it expired.
 */
class ForgottenMembershipCardsData(
    @SerializedName("ReturnCode") val returnCode: ReturnCode? = null,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("Data") val data: Data? = null,
) {
    enum class ReturnCode { API0001, API0007, API0008 }

    class Data(
        @SerializedName("MembershipCardList") val membershipCardList: List<MembershipCard>? = null,
    )

    /** One card: its code and the id of the card design (meta) it uses. */
    class MembershipCard(
        @SerializedName("CardMetaId") val cardMetaId: Int = 0,
        @SerializedName("MembershipCardCode") val membershipCardCode: String = "",
    )
}
