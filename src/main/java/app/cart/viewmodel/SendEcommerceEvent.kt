/*
 * Event payload wrapping sale page data for an e-commerce event.
 */
package app.cart.viewmodel

import com.torlanix.data.model.salepagev2info.SalePageWrapper

data class SendEcommerceEvent(
    val data: SalePageWrapper
)
