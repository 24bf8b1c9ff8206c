/*
 * Click listener that branches on kind. Kind 0 makes the coupon detail fragment use the coupon
 * item. Other kinds resolve a layout template into an action through the banner handler and run it
 * on the login view's activity. The payloads must match the kind, or the casts throw.
 */
package app.coupon.detail

import android.view.View
import app.action.ActionResolver
import app.banner.BannerServices
import app.config.AppConfig
import com.torlanix.data.model.layout.LayoutTemplateData
import com.torlanix.data.model.php.PhpCouponItem
import com.torlanix.module.coupon.ui.o2ocoupon.ShopCouponDetailFragment
import login.LoginViewImpl

class CouponClickListener(val kind: Int, val itemPlus1: Any, val item: Any) : View.OnClickListener {

    @Suppress("WRONG_NULLABILITY_FOR_JAVA_OVERRIDE")
    override fun onClick(v: View?) {

        when(kind) {
            0 -> {
                val fragment = itemPlus1 as ShopCouponDetailFragment
                val item = item as PhpCouponItem
                fragment.useCoupon(item)
            }
            else -> {
                val data = itemPlus1 as LayoutTemplateData
                val view = item as LoginViewImpl
                // When no banner handler is registered, or resolve returns null, the click does
                // nothing.
                val handler = BannerServices.handler ?: return
                val memberId = AppConfig.getMemberId()
                val action = (handler as ActionResolver).resolve(data, memberId) ?: return
                action.execute(view.activity)
            }
        }

    }
}
