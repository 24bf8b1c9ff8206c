package com.torlanix.module.coupon.uiv2.collected

import app.coupon.routing.WelvoNixTab
import com.torlanix.module.coupon.uiv2.main.WelvoNixActivityV2
import com.torlanix.module.coupon.uiv2.main.filter.data.CouponFilterLauncher
import com.torlanix.module.coupon.uiv2.main.filter.data.CouponFilterSubmitListener
import com.torlanix.module.coupon.uiv2.main.filter.data.SelectedCouponFilter
import com.torlanix.data.model.cytero.CyteRoDetail
import coupon.res.CouponStrings
import coupon.ui.compose.CouponActions
import coupondetail.CouponDetailRoute
import vb.ButtonAction
import vb.CouponInfo
import vb.CouponUsage
import vb.RedeemAction
import vb.Redemption
import vb.UsageKind

/** What the member's coupons tab does on a tap. */
class MyCouponScreenCallbacks(
    val activity: WelvoNixActivityV2,
    val viewModel: MyCouponViewModel,
    val filterLauncher: CouponFilterLauncher,
    val selectPage: (WelvoNixTab) -> Unit,
) : CouponActions {
    fun onLogin() = activity.openLogin()

    /** No coupons yet: to the shop's coupons. */
    fun onFindCoupons() = selectPage(WelvoNixTab.CouponList)

    fun onFilter() {
        filterLauncher.launchFilter(viewModel.filter.value, viewModel.filterSetting, SelectedCouponFilter(),
            CouponFilterSubmitListener { viewModel.filter.value = it })
    }

    /** The ticket of a member's [coupon]: use it by its end date. */
    fun ticketOf(coupon: CyteRoDetail): CouponInfo = CouponInfo(
        categoryId = 0L,
        couponId = coupon.Id,
        redemption = Redemption(coupon.EndDateTime?.timeLong ?: 0L, RedeemAction.Use),
        buttons = listOf(CouponUsage(UsageKind.Primary, activity.getString(CouponStrings.coupon_use), ButtonAction.Use)),
    )

    /** A ticket's button: "Use" opens the coupon's detail, where it is used. */
    @Suppress("UNUSED_PARAMETER")
    fun onTicketButton(categoryId: Long, couponId: Long, action: ButtonAction) {
        if (action == ButtonAction.Use) CouponDetailRoute.build(couponId, 0L, "coupon_list").routeWithCallback(activity, null)
    }

    override fun onClickButton(categoryId: Long, couponId: Long, action: ButtonAction) = onTicketButton(categoryId, couponId, action)

    /** A tap on the ticket opens the coupon's detail. */
    override fun onClickTicket(ticket: CouponInfo) {
        CouponDetailRoute.build(ticket.couponId, 0L, "coupon_list").routeWithCallback(activity, null)
    }
}
