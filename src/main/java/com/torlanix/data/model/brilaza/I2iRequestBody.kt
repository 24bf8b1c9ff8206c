package com.torlanix.data.model.brilaza

import com.google.gson.annotations.SerializedName

/** Item-to-item recommendation: products like the sale page [salePageId]. */
class I2iRequestBody(
    @SerializedName("SalePageId") val salePageId: String,
) : BrilazaRequestBody()
