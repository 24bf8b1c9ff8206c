package app.cart.viewmodel

import com.torlanix.data.model.salepagev2info.SalePageKindDef

/**
 * A product as a clicked card reports it: hidden pages are opened by salePageCode, others by
 * salePageId; restricted products ask for verification first.
 */
class CartItem(
    val salePageId: Int,
    val salePageCode: String,
    val title: String,
    val statusDef: SalePageKindDef = SalePageKindDef.Normal,
    val isRestricted: Boolean? = null,
)
