package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** Moves all points of the card [fromCard] to the card [toCard] (both membership card codes). */
class TransferPointRequestBody(
    @SerializedName("ShopId") val shopId: Int,
    @SerializedName("FromCard") val fromCard: String?,
    @SerializedName("ToCard") val toCard: String,
)
