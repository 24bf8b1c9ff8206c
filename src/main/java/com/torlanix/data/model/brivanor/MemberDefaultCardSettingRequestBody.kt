package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** Makes the membership card [membershipCardCode] the member's default card. */
class MemberDefaultCardSettingRequestBody(
    @SerializedName("ShopId") val shopId: Int,
    @SerializedName("MembershipCardCode") val membershipCardCode: String?,
)
