package app.brivanor.barcode

import android.view.View
import com.torlanix.brivanor.barcode.membarcode.MemberBarCodeDialogFragment

/**
 * Same dispatch scheme as NegativeClickListener. Any op other than 0 or 1 expects a
 * CouponDetailView.
 */
class PositiveClickListener(private val target: Any, private val op: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (op) {
            0 -> (target as MemberBarCodeDialogFragment).apply {
                // The listener runs while the dialog is still showing, then the dialog is
                // dismissed.
                buttonListener?.onPositiveClick()
                dismiss()
            }
            1 -> (target as () -> Unit)()
            else -> throw IllegalArgumentException("op $op")
        }
    }
}
