/*
 * Closes a screen from a dialog button. For kind 0, it arms the transfer fragment's dismiss
 * callback and dismisses the fragment. For any other kind, it finishes the activity of the promote
 * detail fragment, and does nothing if that activity is null.
 */
package coupon.transfer.ui

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import com.torlanix.module.coupon.uiv2.transfer.CouponTransferFragment
import com.torlanix.module.promotion.ui.v3.PromoteDetailFragment

/**
 * [DialogInterface.OnClickListener] that closes the current screen.
 *
 * [kind]:
 * - 0 = [CouponTransferFragment]: sets dialogDismissCallback, dismisses the fragment
 * - otherwise = [PromoteDetailFragment]: finishes its activity
 */
class DialogDismissListener(
    private val owner: Fragment,
    private val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                val frag = owner as CouponTransferFragment
                // The callback is assigned before dismiss() is called, so it is already set when
                // dismissal begins.
                frag.dialogDismissCallback = TransferFinishAction(frag)
                frag.dismiss()
            }
            else -> {
                (owner as PromoteDetailFragment).activity?.finish()
            }
        }
    }
}
