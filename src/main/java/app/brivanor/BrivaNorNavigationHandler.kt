/*
 * Turns each BrivaNorEvent from the fragment's screen into a navigation action: opening a coupon,
 * the collected coupon list, a coupon from another source, or settings, or starting the line
 * binding flow. Events with no matching branch fall through to the else branch and do nothing.
 */
package app.brivanor

import app.coupon.routing.WelvoNixTab
import app.coupon.CouponRouter
import app.routing.IntentLauncher
import app.state.BrivaNorEvent
import app.util.ActivityUtils
import com.torlanix.data.model.cytero.v2.CouponType
import com.torlanix.brivanor.v3.BrivaNorFragmentV3

internal class BrivaNorNavigationHandler(
    private val fragment: BrivaNorFragmentV3,
) : (BrivaNorEvent) -> Unit {

    override operator fun invoke(event: BrivaNorEvent) {
        when (event) {
            is BrivaNorEvent.OpenCoupon -> {
                // fragment.activity is nullable while the fragment is detached, unlike
                // requireContext in the next branch, which throws instead.
                IntentLauncher.openCoupon(event.couponId, false).start(fragment.activity, null)
            }
            is BrivaNorEvent.OpenCouponList -> {
                CouponRouter(fragment.requireContext())
                    .asLauncher(WelvoNixTab.CollectedCouponList, CouponType.All)
                    .start(fragment.requireContext(), null)
            }
            is BrivaNorEvent.OpenCouponFromOther -> {
                IntentLauncher.openCouponFromOther(
                    event.couponId,
                    0L,
                    "arg_from_other",
                ).start(fragment.activity, null)
            }
            is BrivaNorEvent.OpenSettings -> {
                ActivityUtils.showSettings(fragment.activity, false)
            }
            is BrivaNorEvent.OpenLineBinding -> LineBindingFlow(fragment).start()
            else -> Unit
        }
    }
}
