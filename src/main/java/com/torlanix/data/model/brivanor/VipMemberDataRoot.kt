package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/**
 * The VIP member record the member API returns after login: return code, message and the member's
 * data as sent.
 */
data class VipMemberDataRoot(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("Data") val data: Map<String, Any?>? = null,
)
