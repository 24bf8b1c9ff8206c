package com.torlanix.data.model.scan

import com.google.gson.annotations.SerializedName

/** The server's answer to a scanned product code: the product, or no [data] when the code names none. */
class ScanResultData(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("Data") val data: Data? = null,
) {
    class Data(
        @SerializedName("SalePageId") val salePageId: Int = 0,
        @SerializedName("Title") val title: String = "",
        @SerializedName("Price") val price: String = "",
    )
}
