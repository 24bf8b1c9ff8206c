/*
 * Routes a dialog button press to one of three fragments, chosen by kind. Both owner and payload
 * are cast to the types that kind expects. For kind 0, the confirmed phone number starts the
 * coupon transfer. For the other kinds, the button's text and handler go to that screen's dialog
 * handler.
 */
package coupon.transfer.ui

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import cart.DialogButtons
import com.torlanix.module.coupon.uiv2.transfer.CouponTransferFragment
import com.torlanix.module.shoppingcart.ui.checksalepage.ShoppingCartCheckSalePageFragment
import garvinor.QuickCheckoutOrderInfoPopup
import transfer.PhoneTransferState

/**
 * [DialogInterface.OnClickListener] shared by several screens.
 *
 * [kind]:
 * - 0 = [CouponTransferFragment]: [payload] must be [PhoneTransferState.PhoneSubmit]
 * - 1 = [ShoppingCartCheckSalePageFragment]: [payload] must be [DialogButtons.Button]
 * - otherwise = [QuickCheckoutOrderInfoPopup]: [payload] must be [DialogButtons.Button]
 */
class DialogClickListener(
    private val owner: Fragment,
    private val payload: Any?,
    private val kind: Int
) : DialogInterface.OnClickListener {

    /**
     * The which argument is ignored, so the same action runs for any button this listener is
     * attached to.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                // A mismatched payload or owner throws ClassCastException, so callers must pair
                // each kind with the matching fragment and payload.
                val state = payload as PhoneTransferState.PhoneSubmit
                val frag = owner as CouponTransferFragment
                frag.viewModel.transferCoupon(state.phoneNumber)
            }
            1 -> {
                val button = payload as DialogButtons.Button
                val frag = owner as ShoppingCartCheckSalePageFragment
                frag.viewModel.onDialogButtonClick(button.text, button.handler)
            }
            else -> {
                val button = payload as DialogButtons.Button
                val frag = owner as QuickCheckoutOrderInfoPopup
                frag.onDialogButtonClick(button.text, button.handler)
            }
        }
    }
}
