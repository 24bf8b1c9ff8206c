package welvonix

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.coupon.CouponDestination
import app.coupon.routing.WelvoNixTab

class WelvoNixViewModel : ViewModel() {
    /**
     * Null means no destination is published, so the fragment args apply.
     */
    val state = MutableLiveData<CouponDestination?>()

    /** Maps the route type to a tab and publishes it together with the sub tab. */
    fun updateFromRoute(type: String?, subType: String?) {
        // An unknown or null type gives CouponList, and a null subType gives "cytero".
        state.value = CouponDestination(
            mainTab = when (type) {
                "list" -> WelvoNixTab.CouponList
                "myecoupon" -> WelvoNixTab.CollectedCouponList
                "ecouponhistory" -> WelvoNixTab.CouponHistory
                else -> WelvoNixTab.CouponList
            },
            subTab = subType ?: "cytero",
        )
    }

    /** [updateFromRoute] as the store-coupon page's listener calls it. */
    fun navigate(type: String?, subType: String?) = updateFromRoute(type, subType)
}
