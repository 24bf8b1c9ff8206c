/*
 * Gson maps the selling-quantity answer onto these classes, and each entry pairs a SKU with the
 * units it has left.
 */
package com.torlanix.data.model.salepage

import com.google.gson.annotations.SerializedName

/** The quantities still on sale of the asked SKUs. */
class SellingQtyListData(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("Data") val data: List<SellingQty>? = null,
) {
    /**
     * The JSON key SaleProductSKUId fills skuId, and absent numbers read as 0.
     */
    class SellingQty(
        @SerializedName("SaleProductSKUId") val skuId: Int = 0,
        @SerializedName("SellingQty") val sellingQty: Int = 0,
    )
}
