package com.torlanix.data.model.storestock

import com.google.gson.annotations.SerializedName

/** The text shown above the store stock result. */
class StoreStockDescription(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Data") val data: Data? = null,
) {
    class Data(@SerializedName("Content") val content: String? = null)
}
