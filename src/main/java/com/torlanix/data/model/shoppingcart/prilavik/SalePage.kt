package com.torlanix.data.model.shoppingcart.prilavik

import com.google.gson.annotations.SerializedName
import com.torlanix.data.model.salepage.PriceDisplayType
import java.math.BigDecimal

/**
 * A sale page the cart offers to buy extra (PrilaVikSalePageCard): its id, code and
 * kind (the add fetches the page by them), picture, title and prices; a points-pay page also has
 * its price with points ([pairsPrice], [pairsPoints]).
 */
class SalePage(
    @SerializedName("Id") val id: Int = 0,
    @SerializedName("Code") val code: String? = null,
    @SerializedName("SalePageKindDef") val salePageKindDef: String? = null,
    @SerializedName("PicUrl") val picUrl: String? = null,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("PriceDisplayType") val priceDisplayType: PriceDisplayType? = null,
    @SerializedName("Price") val price: BigDecimal? = null,
    @SerializedName("SuggestPrice") val suggestPrice: BigDecimal? = null,
    @SerializedName("PairsPrice") val pairsPrice: BigDecimal? = null,
    @SerializedName("PairsPoints") val pairsPoints: Int? = null,
)
