package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** Answer to saving the carrier code: returnCode "API0001" on success, else [message]. */
class InsertOrUpdateCarrierCodeRoot(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Message") val message: String? = null,
)
