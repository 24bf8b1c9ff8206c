package coupon.transfer.ui

import android.app.Activity
import app.util.LayoutInflaterProvider
import com.torlanix.module.coupon.uiv2.transfer.CouponTransferFragment

/**
 * Runs when the transfer dialog is dismissed: hides the keyboard, then finishes the hosting activity.
 */
class TransferFinishAction(private val fragment: CouponTransferFragment) : () -> Unit {
    override fun invoke() {
        // Hiding the keyboard needs the view, so it runs before finish; requireView throws if the
        // fragment's view is already gone.
        LayoutInflaterProvider.hideKeyboard(fragment.requireContext(), fragment.requireView())
        (fragment.requireContext() as? Activity)?.finish()
    }
}
