package com.torlanix.data.model.storestock

import com.google.gson.annotations.SerializedName

/** The stores' stock of a product; a missing [data] or list means no store result. */
class StoreStockData(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("Data") val data: Data? = null,
) {
    class Data(
        @SerializedName("StockList") val stockList: List<StoreStockItemData>? = null,
    )
}
