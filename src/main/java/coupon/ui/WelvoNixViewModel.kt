/*
 * Keeps the coupon centre's tab and scroll flag in Compose state and forwards load and reset calls
 * to the list and collected-coupon view models.
 */
package coupon.ui

import androidx.compose.runtime.mutableStateOf
import app.coupon.routing.WelvoNixTab
import com.torlanix.module.coupon.uiv2.collected.MyCouponViewModel
import com.torlanix.module.coupon.uiv2.list.CouponListViewModel

/** The coupon centre's own state: the chosen tab, and which tab's list to read. */
class WelvoNixViewModel(
    val couponListViewModel: CouponListViewModel,
    val myCouponViewModel: MyCouponViewModel,
) {
    val listScrollToTop = mutableStateOf(false)
    /**
     * Starts on the coupon list tab.
     */
    val selectedTab = mutableStateOf(WelvoNixTab.CouponList)
    /**
     * The tabs come in the enum's declared order.
     */
    val tabItems: List<WelvoNixTab> = WelvoNixTab.entries

    fun setSelectedTab(tab: WelvoNixTab) {
        selectedTab.value = tab
    }

    /** Reads the chosen tab's list again. */
    fun refreshPage() {
        when (selectedTab.value) {
            WelvoNixTab.CouponList -> couponListViewModel.load()
            WelvoNixTab.CollectedCouponList -> myCouponViewModel.load()
            // The history tab has nothing to reload here.
            WelvoNixTab.CouponHistory -> {}
        }
    }

    fun resetCouponList() {
        couponListViewModel.reset()
        myCouponViewModel.reset()
    }

    fun resetInitState() {
        // Raises the flag that asks the list to scroll back to its top.
        listScrollToTop.value = true
    }
}
