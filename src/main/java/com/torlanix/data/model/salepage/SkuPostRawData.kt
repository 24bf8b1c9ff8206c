package com.torlanix.data.model.salepage

import com.google.gson.annotations.SerializedName

/** The SKU ids whose selling quantities are asked for, comma-joined ("1,2,3"). */
class SkuPostRawData(
    @SerializedName("SkuIds") val skuIds: String,
)
