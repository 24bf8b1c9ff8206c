/*
 * Opens a dropdown of delivery counts for a regular-purchase order. A tap builds one option for
 * each count from 1 up to settings.deliveryCount and marks the option equal to the stored maximum
 * delivery count. The pick is then handed to MaxDeliveryCountSelector together with the wrapper
 * and the view.
 */
package hb

import android.view.View
import app.cart.regular.DeliveryOptionFinder
import app.cart.regular.MaxDeliveryCountSelector
import app.res.StringResources
import com.torlanix.module.shoppingcart.ui.checksalepage.regularpurchase.RegularPurchaseView
import delivery.DeliveryPeriodWrapper
import option.DeliveryPeriodOption
import sg.PeriodDropdownDialog

/**
 * Kind 1: the regular order's delivery count; opens the count dropdown (1 to the settings' count)
 * and reports the pick through the view's times listener.
 */
class DeliveryCountClickListener(private val kind: Int, private val view: RegularPurchaseView, private val wrapper: DeliveryPeriodWrapper) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val context = view.context
        // This is null when no maximum count is stored, and then no option is marked.
        val selected = wrapper.settings.maxDeliveryCount?.maxDeliverCount
        // For a deliveryCount of 3 this gives the options "1", "2" and "3"; a count below 1 gives
        // an empty list.
        val options = (1..wrapper.settings.deliveryCount).map {
            DeliveryPeriodOption("$it", context.getString(StringResources.shoppingcart_regular_order_delivery_count_option, "$it"), it == selected)
        }
        PeriodDropdownDialog(
            context,
            context.getString(StringResources.shoppingcart_regular_order_select_delivery_count),
            options,
            MaxDeliveryCountSelector(DeliveryOptionFinder(), wrapper, view),
        ).show()
    }
}
