package com.torlanix.data.model.salepagev2info

import com.google.gson.annotations.SerializedName

/** A promotion a sale page takes part in, as the sale-page answer lists it. */
class Promotion(
    @SerializedName("Id") val id: Int = 0,
    @SerializedName("Name") val name: String? = null,
    @SerializedName("IsPromotionEngine") val isPromotionEngine: Boolean = false,
)
