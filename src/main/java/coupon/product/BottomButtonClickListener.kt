/*
 * Handles the coupon page's bottom button. A logged-out user pressing a COLLECT button gets the
 * fragment's login dialog; every other case asks the presenter to collect the coupon.
 */
package coupon.product

import android.view.View
import couponmodel.Coupon
import app.helper.ColumnPolicy
import com.torlanix.module.coupon.ui.product.CouponProductFragment

class BottomButtonClickListener(private val bottomBtnAction: CouponBottomAction, private val fragment: CouponProductFragment, private val coupon: Coupon) : View.OnClickListener {
	override fun onClick(v: View?) = when {
		!ColumnPolicy.isLoggedIn()
				&& bottomBtnAction == CouponBottomAction.COLLECT -> fragment.loginDialog.show()
		else -> fragment.presenter.collectCoupon(coupon)
	}
}
