package dratera

import android.view.View
import com.torlanix.brivanor.barcode.dratera.FinishedUpdateDrateRaDialog
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.SummaryLayout

/**
 * Type 0 expects a FinishedUpdateDrateRaDialog; any other value hands the click to
 * SummaryLayout, so viewHolder must match type.
 */
class ButtonClickListener(
    val viewHolder: Any,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                viewHolder as FinishedUpdateDrateRaDialog
                viewHolder.callback?.onConfirm()
                viewHolder.dismiss()
            }
            else -> {
                SummaryLayout.handleClick(viewHolder as SummaryLayout, view)
            }
        }
    }
}
