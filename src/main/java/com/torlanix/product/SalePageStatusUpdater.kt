/*
 * Ignores its list argument and, when a sale page wrapper exists, pushes that wrapper's status to
 * the activity.
 */
package com.torlanix.product

import salepage.SalePageStatus

class SalePageStatusUpdater(private val activity: ProductPageActivity) : (List<*>) -> Unit {
    override fun invoke(it: List<*>) {
        activity.salePageWrapper?.let { wrapper ->
            activity.updateSalePageStatus(SalePageStatus.valueOf(wrapper.statusDef))
        }
    }
}
