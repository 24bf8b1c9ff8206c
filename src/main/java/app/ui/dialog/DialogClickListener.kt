package app.ui.dialog

import android.content.DialogInterface
import com.torlanix.product.ProductPageActivity

/**
 * Shared click listener, selected by [classId]:
 *  - 0: runs the positive behavior of a [GiftCouponDialog.DialogBehavior]
 *  - 1: runs a cancel callback and dismisses the dialog
 *  - otherwise: finishes a [ProductPageActivity]
 */
class DialogClickListener(
    val value: Any,
    val classId: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // value must have the type that classId expects, or the cast throws ClassCastException on
        // click.
        when (classId) {
            // A null positiveBehavior makes this click a no-op.
            0 -> {
                (value as GiftCouponDialog.DialogBehavior).positiveBehavior?.invoke()
            }
            1 -> {
                (value as () -> Unit).invoke()
                // Throws NullPointerException if the dialog passed in is null.
                dialog!!.dismiss()
            }
            else -> (value as ProductPageActivity).finish()
        }
    }
}
