package routeargs

import android.os.Bundle

/** The legacy coupon centre's arguments: its tab ("list", "myecoupon", "ecouponhistory") and type. */
class CouponMainArgs(val tab: String, val typedef: String?) {
    fun toBundle(): Bundle = Bundle().apply {
        putString("tab", tab)
        putString("typedef", typedef)
    }
}
