/*
 * Shows a period dropdown on click, built from every period in the wrapper with the saved
 * selection marked; the user's choice is handed to DeliveryPeriodSelector, which reports it to the
 * view.
 */
package app.cart.regular

import android.view.View
import android.widget.TextView
import com.torlanix.module.shoppingcart.ui.checksalepage.regularpurchase.RegularPurchaseView
import delivery.DeliveryPeriodWrapper
import sg.PeriodDropdownDialog
import option.DeliveryPeriodOption
import app.res.StringResources

class RegularPurchasePeriodClickListener(
    private val view: RegularPurchaseView,
    private val anchorView: TextView,
    private val wrapper: DeliveryPeriodWrapper
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // The context comes from the anchor view because the clicked view may be null.
        anchorView.context.let { context ->
            val helper = DeliveryOptionFinder()
            val selectedOption = helper.findSelectedOption(wrapper)
            // The selected flag compares string forms; with no saved selection no option is
            // marked.
            val options = wrapper.settings.periods.map { period ->
                DeliveryPeriodOption(
                    period.periodValue.toString(),
                    period.periodName,
                    selectedOption?.value == period.periodValue.toString()
                )
            }

            PeriodDropdownDialog(
                context,
                context.getString(StringResources.shoppingcart_regular_order_select_period),
                options,
                onPeriodSelectedListener = DeliveryPeriodSelector(helper, wrapper, view)
            ).show()
        }
    }
}
