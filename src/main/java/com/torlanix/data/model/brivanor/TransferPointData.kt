package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** The answer to a point transfer: [ReturnCode.API0001] when the points moved; any other code (or none) is a failure. */
class TransferPointData(
    @SerializedName("ReturnCode") val returnCode: ReturnCode? = null,
    @SerializedName("Message") val message: String? = null,
) {
    enum class ReturnCode { API0001 }
}
