package com.torlanix.data.model.shoppingcart

import com.google.gson.annotations.SerializedName

/** One SKU of a sale page to put in the cart. */
data class AddToShoppingCartRequest(
    @SerializedName("ShopId") val shopId: Int,
    @SerializedName("SalePageId") val salePageId: Int,
    @SerializedName("SaleProductSKUId") val salePageSkuId: Int,
    @SerializedName("Qty") val qty: Int,
    @SerializedName("NotifyId") val notifyId: String,
    /** The promotion the page was added from (0: none). */
    @SerializedName("PromotionId") val promotionId: Int,
    @SerializedName("IsPreOrder") val isPreOrder: Boolean,
    @SerializedName("Source") val source: String?,
)
