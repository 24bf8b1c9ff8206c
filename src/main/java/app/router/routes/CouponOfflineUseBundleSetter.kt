/*
 * Configures an ActivityInfoBuilder by replacing its bundle with the one built from the captured
 * CouponOfflineUseActivityArgs.
 */
package app.router.routes

import app.router.ActivityInfoBuilder
import com.torlanix.module.coupon.router.CouponOfflineUseActivityArgs

class CouponOfflineUseBundleSetter(val args: CouponOfflineUseActivityArgs) : Function1<ActivityInfoBuilder, Unit> {
    override fun invoke(info: ActivityInfoBuilder) {
        info.bundle = args.toBundle()
    }
}
