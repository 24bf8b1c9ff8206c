package com.torlanix.data.model.brilaza

import com.google.gson.annotations.SerializedName

/**
 * Brilaza's recommended products: their ids, each id's fallback type at the same index, the
 * recommendation mode and version that chose them, and the title to show above them.
 */
class BrilazaRecommendProductResponse(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("Data") val data: Data? = null,
) {
    class Data(
        @SerializedName("Title") val title: String? = null,
        @SerializedName("ProductIds") val productIds: List<Long>? = null,
        @SerializedName("FallbackType") val fallbackType: List<String>? = null,
        @SerializedName("Mode") val mode: Mode? = null,
    )

    class Mode(
        @SerializedName("ModeId") val modeId: String? = null,
        @SerializedName("Version") val version: String? = null,
    )
}
