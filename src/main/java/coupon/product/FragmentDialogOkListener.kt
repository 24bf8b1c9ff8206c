/*
 * Dialog button handler that reloads coupon details through the fragment's presenter with false,
 * whichever button was pressed.
 */
package coupon.product

import android.content.DialogInterface
import com.torlanix.module.coupon.ui.product.CouponProductFragment

class FragmentDialogOkListener(private val fragment: CouponProductFragment) : DialogInterface.OnClickListener {
	override fun onClick(dialog: DialogInterface?, which: Int) = fragment.presenter.loadCouponDetail(false)
}
