package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** The member's VIP items (MemberItemFlow, VipMemberItemCollector). */
class VipMemberItemData(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Data") val data: List<VipMemberItemCommon>? = null,
)
