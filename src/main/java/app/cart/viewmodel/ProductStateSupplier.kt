/*
 * Supplies a new ProductInfoHolder built with 0 on every call.
 */
package app.cart.viewmodel

import util.ProductInfoHolder

internal object ProductStateSupplier : () -> ProductInfoHolder {
    override fun invoke() = ProductInfoHolder(0)
}
