/*
 * Function object that turns the held CouponStoreChooseActivityArg into a bundle via toBundle and
 * sets it on the ActivityInfoBuilder passed to invoke.
 */
package app.router.routes

import com.torlanix.base.router.args.coupon.CouponStoreChooseActivityArg
import app.router.ActivityInfoBuilder

public class CouponStoreChooseActivityBundleUpdater(private val args: CouponStoreChooseActivityArg) : (ActivityInfoBuilder) -> Unit {
    override fun invoke(info: ActivityInfoBuilder) {
        val bundle = args.toBundle()
        info.setBundle(bundle)
    }
}
