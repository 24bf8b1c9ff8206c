/*
 * Behaves the same as FragmentDialogOkListener: any button press reloads coupon details via
 * loadCouponDetail(false).
 */
package coupon.product

import android.content.DialogInterface
import com.torlanix.module.coupon.ui.product.CouponProductFragment

class FragmentDialogOkListener2(private val fragment: CouponProductFragment) : DialogInterface.OnClickListener {
	override fun onClick(dialog: DialogInterface?, which: Int) = fragment.presenter.loadCouponDetail(false)
}
