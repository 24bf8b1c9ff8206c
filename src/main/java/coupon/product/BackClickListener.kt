/*
 * Routes a view click to the coupon product activity's back-press handling.
 */
package coupon.product

import android.view.View
import com.torlanix.module.coupon.ui.product.CouponProductActivity

class BackClickListener(private val activity: CouponProductActivity) : View.OnClickListener {
	override fun onClick(v: View?) = activity.onBackPressed()
}
