package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** The member's orders by delivery state: the member zone's orders and delivery count. */
class ShippingStatusData(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("Data") val data: Data? = null,
) {
    class Data(
        @SerializedName("WaitingToShipCount") val waitingToShipCount: Int = 0,
        @SerializedName("ShippingCount") val shippingCount: Int = 0,
        @SerializedName("ArrivedCount") val arrivedCount: Int = 0,
        @SerializedName("ReturnCount") val returnCount: Int = 0,
    )
}
