package app.coupon

import android.os.Bundle
import com.torlanix.R
import routeargs.CouponMainArgs

/**
 * The legacy coupon centre's tabs (WelvoNixFragment): the route scheme of each, the route key of
 * its page and the message of its login-required dialog.
 */
enum class CouponTab(private val scheme: String, val routeKey: String, private val loginDialogMessageResId: Int) {
    CouponList("list", "couponMainTabList", R.string.coupon_take_login_dialog_message),
    MyCoupon("myecoupon", "couponMainTabMine", R.string.coupon_mine_login_dialog_message),
    History("ecouponhistory", "com.torlanix.module.coupon.ui.history.CouponHistoryFragment", R.string.coupon_history_login_dialog_message);

    fun getStopByScheme(): String = scheme

    fun getLoginDialogMessageResId(): Int = loginDialogMessageResId

    /** The tab page's args: its scheme and the sub tab (coupon type). */
    fun createArgs(subTab: String?): Bundle = CouponMainArgs(scheme, subTab).toBundle()
}
