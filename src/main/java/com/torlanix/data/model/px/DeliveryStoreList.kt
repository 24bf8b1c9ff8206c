/*
 * Gson maps the delivery-store answer onto these classes: the return code stays a raw string, and
 * Data pairs the selected store id with the listed stores.
 */
package com.torlanix.data.model.px

import com.google.gson.annotations.SerializedName

/** The stores that deliver to the member's address (the retail-store list pop-up). */
class DeliveryStoreList(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Data") val data: Data? = null,
) {
    class Data(
        @SerializedName("SelectedStoreId") val selectedStoreId: Int = 0,
        @SerializedName("List") val list: List<Store>? = null,
    )

    /**
     * When a store's id, name or distance is absent, it reads as 0, null or 0.0.
     */
    class Store(
        @SerializedName("Id") val id: Int = 0,
        @SerializedName("Name") val name: String? = null,
        @SerializedName("Distance") val distance: Double = 0.0,
    )
}
