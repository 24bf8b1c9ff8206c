package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** The member's loyalty points summary: the balance and the points expiring next. */
class TotalBalancePointReturnCode(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("Data") val data: Data? = null,
) {
    class Data(
        @SerializedName("TotalBalancePoint") val totalBalancePoint: Int = 0,
        @SerializedName("ExpiringPoint") val expiringPoint: Int = 0,
        @SerializedName("ExpiringDateTime") val expiringDateTime: String? = null,
    )
}
