/*
 * Handles the exchange-success dialog's callbacks. One action opens the coupon list on its
 * collected tab, showing every coupon type. Closing the dialog reloads the detail through the
 * view's presenter.
 */
package app.coupon.detail2

import com.torlanix.data.model.cytero.v2.CouponType
import couponlist.CouponListNavigator
import app.coupon.routing.WelvoNixTab as CouponListTab
import couponui.ExchangeSuccessDialog

class CouponCollectCallback(
    val collectView: CouponDetailView,
) : ExchangeSuccessDialog.Callback {
    override fun openCollectedCoupons() {
        val context = collectView.context
        CouponListNavigator(context).withTab(
            CouponListTab.CollectedCouponList,
            CouponType.All
        ).navigate(context, null)
    }

    override fun onDismiss() {
        // The reload shows the loading state and rebuilds the page, so the coupon's new state
        // appears.
        collectView.presenter.loadDetail()
    }
}
