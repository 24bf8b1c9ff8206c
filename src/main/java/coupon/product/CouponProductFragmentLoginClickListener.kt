/*
 * On click, asks the fragment's presenter to reload coupon details, passing false to
 * loadCouponDetail.
 */
package coupon.product

import android.view.View
import com.torlanix.module.coupon.ui.product.CouponProductFragment

class CouponProductFragmentLoginClickListener(private val fragment: CouponProductFragment) : View.OnClickListener {
	override fun onClick(v: View?) = fragment.presenter.loadCouponDetail(false)
}
