/*
 * On click, shows a confirmation dialog and hands DialogHelper a BindingClickListener of kind 0,
 * which uses the coupon through the fragment. Nothing is shown if the fragment has no context.
 */
package app.coupon.detail

import android.view.View
import app.callbacks.StringRes
import app.dialog.DialogHelper
import com.torlanix.data.model.php.PhpCouponItem
import com.torlanix.module.coupon.ui.o2ocoupon.ShopCouponDetailFragment

class UseCouponClickListener(private val fragment: ShopCouponDetailFragment, private val item: PhpCouponItem) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.context?.let {
            DialogHelper.show(
                it,
                fragment.getString(StringRes.coupon_detail_dialog_confirm_use_msg),
                null,
                BindingClickListener(0, fragment, item)
            )
        }
    }
}
