package app.salepage.filter

import android.view.View
import com.torlanix.category.productfilter.SalePageBottomSheetDialogFragment
import garvinor.QuickCheckoutOrderInfoPopup
import com.torlanix.ui.ProductBottomButton

/** Click listener shared by several views; [action] selects what a click does on [target]. */
class DispatchClickListener(
    val target: Any,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            // The cast must match the action code; a wrong pairing throws ClassCastException on
            // click, and a null filterController makes the click do nothing.
            0 -> (target as SalePageBottomSheetDialogFragment).filterController?.reset()
            1 -> (target as QuickCheckoutOrderInfoPopup).dismiss()
            else -> (target as ProductBottomButton).buttonListener.onButtonClick()
        }
    }
}
