package com.torlanix.data.model.shoppingcart.v4

import com.google.gson.annotations.SerializedName

/** A card brand a credit-card pay type takes. */
class CreditCardBrand(
    @SerializedName("Name") val name: String? = null,
    @SerializedName("ImageUrl") val imageUrl: String? = null,
)
