/*
 * Turns a dropdown choice into a maximum delivery count through DeliveryOptionFinder and passes it
 * to the view's times listener; with a null wrapper or no listener, nothing happens.
 */
package app.cart.regular

import com.torlanix.module.shoppingcart.ui.checksalepage.regularpurchase.RegularPurchaseView
import delivery.DeliveryPeriodWrapper
import option.DeliveryPeriodOption

class MaxDeliveryCountSelector(
    private val helper: DeliveryOptionFinder,
    private val wrapper: DeliveryPeriodWrapper?,
    private val view: RegularPurchaseView
) : Function1<DeliveryPeriodOption, Unit> {
    override fun invoke(option: DeliveryPeriodOption) {
        helper.findSelectedMaxDeliveryCount(option, wrapper)?.also { view.timesListener?.invoke(it) }
    }
}
