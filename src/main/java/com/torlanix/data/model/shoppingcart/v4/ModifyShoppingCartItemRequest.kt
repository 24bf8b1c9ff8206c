package com.torlanix.data.model.shoppingcart.v4

import com.google.gson.annotations.SerializedName

/** A cart line (sale page SKU) and its new quantity. */
data class ModifyShoppingCartItemRequest(
    @SerializedName("ShopId") val shopId: Int,
    @SerializedName("SalePageId") val salePageId: Int,
    @SerializedName("SaleProductSKUId") val salePageSkuId: Int,
    @SerializedName("Qty") val qty: Int,
)
