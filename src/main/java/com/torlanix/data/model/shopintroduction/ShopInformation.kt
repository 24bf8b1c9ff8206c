package com.torlanix.data.model.shopintroduction

import com.google.gson.annotations.SerializedName

/**
 * The shop-information response.
 */
data class ShopInformation(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Data") val data: Data? = null,
) {
    data class Data(
        @SerializedName("ShopName") val shopName: String? = null,
    )
}
