/*
 * Dialog button listener that branches on kind. Kind 0 presses back on the coupon detail
 * fragment's activity, and any other kind turns on the progress indicator of a coupon dialog view.
 * The target must match the kind, or the cast throws. The pressed button index is ignored.
 */
package app.coupon.detail

import android.content.DialogInterface
import app.coupon.list.CouponDialogView
import com.torlanix.module.coupon.ui.o2ocoupon.ShopCouponDetailFragment

class DialogClickListener : DialogInterface.OnClickListener {
    private lateinit var targetPlus1: Any
    private var kind = 1

    constructor(target: Any, kind: Int) {
        this.kind = kind
        targetPlus1 = target
    }

    @Suppress("WRONG_NULLABILITY_FOR_JAVA_OVERRIDE")
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when(kind) {
            0 -> {
                val fragment = targetPlus1 as ShopCouponDetailFragment
                fragment.attachedActivity.onBackPressed()
            }
            else -> {
                val dialogView = targetPlus1 as CouponDialogView
                dialogView.setProgressVisible(true)
            }
        }
    }
}
