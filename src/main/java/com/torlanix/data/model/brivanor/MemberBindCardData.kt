package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/**
 * The answer to a card bind: [ReturnCode.API0001] bound (the bound card's code in [data]),
 * [ReturnCode.API0002] the card needs another step; any other code is refused with [message].
 */
class MemberBindCardData(
    @SerializedName("ReturnCode") val returnCode: ReturnCode? = null,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("Data") val data: Data? = null,
) {
    enum class ReturnCode { API0001, API0002 }

    class Data(
        @SerializedName("MembershipCardCode") val membershipCardCode: String? = null,
    )
}
