package com.torlanix.data.model.apiresponse

import com.google.gson.annotations.SerializedName

/** A web API answer that carries only its return code (API0001 is success) and message. */
class ReturnCode(
    @SerializedName("ReturnCode") @JvmField val ReturnCode: String? = null,
    @SerializedName("Message") @JvmField val Message: String? = null,
)
