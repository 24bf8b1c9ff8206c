package welvonix

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.coupon.CouponDestination
import app.coupon.CouponTab

class WelvoNixViewModel : ViewModel() {
    /**
     * Null means no destination is published, so the fragment args apply.
     */
    val state = MutableLiveData<CouponDestination?>()

    /** Maps the route type to a tab and publishes it together with the sub tab. */
    fun updateFromRoute(type: String?, subType: String?) {
        // An unknown or null type gives CouponList, and a null subType gives "cytero".
        state.value = CouponDestination(
            tab = when (type) {
                "list" -> CouponTab.CouponList
                "myecoupon" -> CouponTab.MyCoupon
                "ecouponhistory" -> CouponTab.History
                else -> CouponTab.CouponList
            },
            subTab = subType ?: "cytero",
        )
    }
}
