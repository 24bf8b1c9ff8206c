/*
 * Dialog button handler that opens TrackingManager with the fragment's context, which is null
 * while the fragment is not attached.
 */
package coupon.product

import android.content.DialogInterface
import app.tracking.TrackingManager
import com.torlanix.module.coupon.ui.product.CouponProductFragment

class FragmentShareClickListener(private val fragment: CouponProductFragment) : DialogInterface.OnClickListener {
	override fun onClick(dialog: DialogInterface?, which: Int) = TrackingManager.open(fragment.context)
}
