/*
 * Dispatches a dialog button click to one of three targets, chosen by kind. It clears the pending
 * claim-all flag on a coupon list presenter, finishes a promotion detail screen's activity, or
 * sends a go-to-shopping-cart action to a quick checkout popup.
 */
package app.dialog.listeners

import android.content.DialogInterface
import com.torlanix.module.coupon.ui.list.CouponListFragment
import com.torlanix.module.promotion.ui.v3.PromoteDetailFragment
import garvinor.QuickCheckoutOrderInfoPopup
import garvinor.QuickCheckoutPopupEvents

// One listener class shared by several dialogs; kind picks the action to run on target.
class MultiActionClickListener(val target: Any, val kind: Int) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            KIND_COUPON_LIST -> { val f = target as CouponListFragment; f.presenter.setClaimAllPending(false) }
            // Does nothing when the fragment has no activity.
            KIND_PROMO_DETAIL -> { val f = target as PromoteDetailFragment; f.activity?.finish() }
            else -> { val f = target as QuickCheckoutOrderInfoPopup; f.handleAction(QuickCheckoutPopupEvents.PopupAction.GoToShoppingCart) }
        }
    }

    companion object {
        const val KIND_COUPON_LIST = 0
        /**
         * Every other kind reaches the else branch, whose cast throws unless target is a
         * QuickCheckoutOrderInfoPopup.
         */
        const val KIND_PROMO_DETAIL = 1
    }
}
