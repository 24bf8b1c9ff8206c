/*
 * Handles positive button clicks: op 0 notifies the bar code dialog's listener and then dismisses
 * it, op 1 runs a lambda, and any other op asks the coupon view to confirm exchanging points.
 */
package app.brivanor.barcode

import android.view.View
import com.torlanix.brivanor.barcode.membarcode.MemberBarCodeDialogFragment
import ga.CouponStrings
import app.coupon.detail2.CouponDetailView
import app.coupon.detail2.CouponDialogClickListener
import app.coupon.detail2.DialogDismissListener
import app.ui.dialog2.DialogHelper

class PositiveClickListener(private val target: Any, private val op: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (op) {
            0 -> (target as MemberBarCodeDialogFragment).apply {
                buttonListener?.onPositiveClick()
                dismiss()
            }
            1 -> (target as () -> Unit)()
            else -> (target as CouponDetailView).apply {
                // The yes button is handled by CouponDialogClickListener with op 0 and the no
                // button by DialogDismissListener with op 0, the same op-dispatch scheme used
                // here.
                DialogHelper.show(context, null, context.getString(CouponStrings.coupon_exchange_points_wording), context.getString(CouponStrings.dialog_btn_yes), CouponDialogClickListener(this, 0), context.getString(CouponStrings.dialog_btn_no), DialogDismissListener(0), false)
            }
        }
    }
}
