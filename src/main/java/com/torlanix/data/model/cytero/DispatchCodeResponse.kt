package com.torlanix.data.model.cytero

import com.google.gson.annotations.SerializedName

/** The answer to a typed code: its return code, message and what the code is. */
class DispatchCodeResponse(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("Data") val dispatchResult: DispatchResult? = null,
) {
    class DispatchResult(@SerializedName("PromoCodeType") val promoCodeType: DispatchCodeType? = null)
}
