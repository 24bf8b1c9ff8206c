/*
 * Passes a sale-page info error's display code to the activity's error handler.
 */
package com.torlanix.product

class ProductPageUrlHandler(private val activity: ProductPageActivity) :
    (OnSalePageInfoError) -> Unit {
    override fun invoke(it: OnSalePageInfoError) {
        activity.handleSalePageInfoError(it.errorDisplayCode)
    }
}
