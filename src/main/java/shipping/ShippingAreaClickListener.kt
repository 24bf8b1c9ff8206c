package shipping

import android.view.View
import shippingarea.ShippingAreaListViewData

class ShippingAreaClickListener(
        private val footer: ShippingFooter,
        private val shippingAreaData: ShippingAreaListViewData
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val dialog = footer.bottomSheet

        // Toggles the sheet: hides it when shown, otherwise fills it and expands it.
        if (dialog.isShowing()) {
            dialog.dismiss()
        } else {
            val shippingAreaView = footer.shippingAreaView
            shippingAreaView.setData(shippingAreaData)
            dialog.setContentView(shippingAreaView)
            dialog.visibility = View.VISIBLE
            dialog.onShowListener?.invoke()
            dialog.visibility = View.VISIBLE
            // 3 is the expanded state
            dialog.behavior.state = 3
        }
    }
}
