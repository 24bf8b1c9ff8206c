package com.torlanix.data.model.salepage

import com.google.gson.annotations.SerializedName

/** The answer to the regular-order settings request of a sale page. */
class SalePageRegularResponse(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Data") val data: SalePageRegularOrder? = null,
)
