/*
 * Resolves a dropdown choice to a selected delivery period through DeliveryOptionFinder and passes
 * it to the view's period listener; with no match, wrapper or listener, nothing happens.
 */
package app.cart.regular

import com.torlanix.module.shoppingcart.ui.checksalepage.regularpurchase.RegularPurchaseView
import delivery.DeliveryPeriodWrapper
import option.DeliveryPeriodOption

class DeliveryPeriodSelector(
    private val helper: DeliveryOptionFinder,
    private val wrapper: DeliveryPeriodWrapper?,
    private val view: RegularPurchaseView
) : Function1<DeliveryPeriodOption, Unit> {
    override fun invoke(option: DeliveryPeriodOption) {
        helper.findSelectedDeliveryPeriod(option, wrapper)?.also { view.periodListener?.invoke(it) }
    }
}
