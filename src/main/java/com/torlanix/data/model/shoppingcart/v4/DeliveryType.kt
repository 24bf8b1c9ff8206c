package com.torlanix.data.model.shoppingcart.v4

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/** A delivery option of the checkout, with its fee and weight limit (grams). */
class DeliveryType(
    @SerializedName("Id") val id: Long = 0,
    @SerializedName("Name") val name: String? = null,
    @SerializedName("IsSelected") var isSelected: Boolean = false,
    @SerializedName("TotalFee") val totalFee: BigDecimal = BigDecimal.ZERO,
    @SerializedName("WeightLimit") val weightLimit: BigDecimal? = null,
)
