/*
 * Gson maps the pickup-store answer onto these classes: a raw string return code, and Data with
 * the selected store id and the stores placed on the map.
 */
package com.torlanix.data.model.px

import com.google.gson.annotations.SerializedName

/** The pickup stores around a place of the map (the retail-store pickup map). */
class PickupRetailStoreList(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Data") val data: Data? = null,
) {
    class Data(
        @SerializedName("SelectedStoreId") val selectedStoreId: Int = 0,
        @SerializedName("List") val list: List<Store>? = null,
    )

    /**
     * Each store's coordinates and distance are Doubles, and any one that is missing reads as 0.0.
     */
    class Store(
        @SerializedName("Id") val id: Int = 0,
        @SerializedName("Name") val name: String? = null,
        @SerializedName("Address") val address: String? = null,
        @SerializedName("Latitude") val latitude: Double = 0.0,
        @SerializedName("Longitude") val longitude: Double = 0.0,
        @SerializedName("Distance") val distance: Double = 0.0,
    )
}
