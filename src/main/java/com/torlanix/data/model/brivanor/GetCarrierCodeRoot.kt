package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** The member's saved invoice carrier code: returnCode "API0001" carries it in [data]. */
class GetCarrierCodeRoot(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Data") val data: Data = Data(),
) {
    class Data(
        @SerializedName("CarrierCode") val carrierCode: String? = null,
    )
}
