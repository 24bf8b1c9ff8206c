package com.torlanix.data.model.storestock

import com.google.gson.annotations.SerializedName

/** One store's stock of the queried product: the store and a stock state as the server words it. */
class StoreStockItemData(
    @SerializedName("StoreId") val storeId: Int = 0,
    @SerializedName("StoreName") val storeName: String = "",
    @SerializedName("StockState") val stockState: String = "",
)
