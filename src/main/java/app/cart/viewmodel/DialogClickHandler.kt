/*
 * Runs one of three dialog-button behaviours chosen by the action code given at construction. The
 * dialog and the clicked button id are ignored.
 */
package app.cart.viewmodel

import android.content.DialogInterface
import com.torlanix.module.coupon.uiv2.transfer.CouponTransferFragment
import garvinor.QuickCheckoutOrderInfoPopup
import garvinor.QuickCheckoutPopupEvents

class DialogClickHandler(private val owner: Any, private val action: Int) : DialogInterface.OnClickListener {
    /**
     * The owner must be the type each branch casts to, or the cast throws: 0 needs the product
     * detail fragment, 1 the coupon transfer fragment, and any other value the quick-checkout
     * popup.
     */
    override fun onClick(dialog: DialogInterface, id: Int) {when(action) {
        0 -> {
            ProductDetailFragment.showSkuDialog(owner as ProductDetailFragment)
        }
        1 -> {
            val fragment = owner as CouponTransferFragment
            fragment.viewModel.setInput("")
            fragment.viewModel.reset()
        }
        else -> {
            (owner as QuickCheckoutOrderInfoPopup).handleAction(QuickCheckoutPopupEvents.PopupAction.GoToHome)
        }
    }
    }
}
