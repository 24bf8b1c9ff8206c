/*
 * Click listener whose kind decides the target's type: 0 opens TrackingManager for a product
 * fragment; any other value runs a BottomSheetController's optional dismiss callback and then
 * dismisses its dialog.
 */
package coupon.product

import android.view.View
import app.dialog.BottomSheetController
import app.tracking.TrackingManager
import com.torlanix.module.coupon.ui.product.CouponProductFragment

class SwitchClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
	override fun onClick(v: View?) = when (kind) {
		0 -> TrackingManager.open((target as CouponProductFragment).context)
		else -> {
			val controller = target as BottomSheetController
			controller.onDismissCallback?.invoke()
			controller.dialog.dismiss()
		}
	}
}
