package com.torlanix.data.model.login

import com.google.gson.annotations.SerializedName

/** The member's hashed identifiers: [Data.phoneHashed] when [returnCode] is API0001. */
data class GetVIPMemberHashInfoResponse(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Data") val data: Data? = null,
) {
    data class Data(@SerializedName("PhoneHashed") val phoneHashed: String? = null)
}
