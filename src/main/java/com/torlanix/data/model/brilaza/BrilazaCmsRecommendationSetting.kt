package com.torlanix.data.model.brilaza

import com.google.gson.annotations.SerializedName

/** A CMS recommendation setting: whether Brilaza recommends the products of its modules. */
class BrilazaCmsRecommendationSetting(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("Data") val data: Data? = null,
) {
    class Data(
        @SerializedName("IsBrilazaActive") val isBrilazaActive: Boolean = false,
    )
}
