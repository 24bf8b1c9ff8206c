/*
 * Function object that welvoNixV2Route passes to configureArgs; invoke turns the held
 * WelvoNixActivityV2Arg into a bundle with toBundle and sets it on the builder.
 */
package app.router.routes

import com.torlanix.base.router.args.coupon.WelvoNixActivityV2Arg
import app.router.ActivityInfoBuilder

public class WelvoNixActivityV2BundleUpdater(private val args: WelvoNixActivityV2Arg) : (ActivityInfoBuilder) -> Unit {
    override fun invoke(info: ActivityInfoBuilder) {
        val bundle = args.toBundle()
        info.setBundle(bundle)
    }
}
