package com.torlanix.data.model.px

import com.google.gson.annotations.SerializedName

/** The answer to switching the member's retail store: the outcome and the store now chosen. */
class AvailableLocation(
    @SerializedName("ReturnCode") val returnCode: AvailableLocationReturnCode? = null,
    @SerializedName("Data") val data: Data? = null,
) {
    class Data(
        @SerializedName("LocationId") val locationId: Int = 0,
        @SerializedName("LocationName") val locationName: String? = null,
        @SerializedName("Address") val address: String? = null,
    )
}
