/*
 * Exposes ProductPageActivity.handleAction as a no-argument function value.
 */
package com.torlanix.product

class ProductPageActivityLambda(private val activity: ProductPageActivity) : () -> Unit {
    override fun invoke() {
        activity.handleAction()
    }
}
