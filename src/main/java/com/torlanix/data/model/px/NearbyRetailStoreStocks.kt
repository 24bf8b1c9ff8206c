package com.torlanix.data.model.px

import com.google.gson.annotations.SerializedName

/**
 * The answer to the nearby retail stores' stock of a sale page: the stores near the member's
 * address with the quantity each holds, and the store the member has chosen.
 */
class NearbyRetailStoreStocks(
    @SerializedName("ReturnCode") val returnCode: ReturnCode? = null,
    @SerializedName("Data") val data: Data? = null,
) {
    class Data(
        @SerializedName("SelectedStoreId") val selectedStoreId: Int = 0,
        @SerializedName("StoreList") val storeList: List<Store> = emptyList(),
    )

    class Store(
        @SerializedName("StoreId") val storeId: Int = 0,
        @SerializedName("LocationId") val locationId: Int = 0,
        @SerializedName("StoreName") val storeName: String? = null,
        @SerializedName("Quantity") val quantity: Int = 0,
    )

    /** Success, or the stores are too busy to answer (shown as the busy state). */
    enum class ReturnCode { Success, Busy }
}
