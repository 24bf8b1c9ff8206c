/*
 * Click listener that branches on an integer kind. Kind 0 treats its two payloads as a coupon
 * detail fragment and a coupon item and asks the fragment to use the coupon. Any other kind opens
 * a progress item's URL with the host binding's context. The payload types must match the kind, or
 * the casts throw.
 */
package app.coupon.detail

import android.view.View
import app.telrinex.progress.MemberCardPrivacyPolicyFragmentConfig
import app.telrinex.progress.ShopInfoHost
import sp.ActivityUtils
import com.torlanix.data.model.php.PhpCouponItem
import com.torlanix.module.coupon.ui.o2ocoupon.ShopCouponDetailFragment

class BindingClickListener(val kind: Int, val itemHost: Any, val item: Any) : View.OnClickListener {

    @Suppress("WRONG_NULLABILITY_FOR_JAVA_OVERRIDE")
    override fun onClick(v: View?) {
        when(kind) {
            0 -> {
                val fragment = itemHost as ShopCouponDetailFragment
                val item = item as PhpCouponItem
                fragment.useCoupon(item)
            }
            else -> {
                val host = itemHost as ShopInfoHost
                val params = item as MemberCardPrivacyPolicyFragmentConfig.ProgressItem
                ActivityUtils.openUrl(host.binding.root.context, params.url, false)
            }
        }
    }
}
