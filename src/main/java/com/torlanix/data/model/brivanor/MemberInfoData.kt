package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** The member's info: avatar and the membership cards bound to the member (one may be the default). */
class MemberInfoData(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("Data") val data: Data? = null,
) {
    class Data(
        @SerializedName("AvatarUrl") val avatarUrl: String? = null,
        @SerializedName("MembershipCards") val membershipCards: List<MembershipCard>? = null,
    )

    /** One bound card: its code, its design (meta) id and whether it is the member's default card. */
    class MembershipCard(
        @SerializedName("CardMetaId") val cardMetaId: Int = 0,
        @SerializedName("MembershipCardCode") val membershipCardCode: String = "",
        @SerializedName("IsDefault") private val defaultCard: Boolean = false,
    ) {
        fun isDefault(): Boolean = defaultCard
    }
}
