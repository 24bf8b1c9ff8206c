/*
 * Event for showing SKU selection, carrying the sale page and regular-order info that may be null.
 */
package app.cart.viewmodel

import com.torlanix.data.model.salepage.SalePageRegularOrder
import com.torlanix.data.model.salepagev2info.SalePageWrapper

data class ShowSkuEvent(
    val salePage: SalePageWrapper,
    val regularOrderInfo: SalePageRegularOrder?
)
