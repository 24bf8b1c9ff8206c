package app.cytero

import app.coupon.detail2.ECouponDetailActivity
import app.shopconfig.AppConfig
import com.torlanix.base.router.LoginInterceptor
import com.torlanix.nineyirouter.Router
import com.torlanix.views.ShopHomeDialogFragment

/**
 * For app.callbacks.CyteRoDialogObserver: the shop-home coupon dialog's button.
 * The first-download gift asks to log in; a first-download coupon is marked picked; a coupon
 * ([shopCyteRoId], -1 for none) opens its detail.
 */
class CyteRoDialogClickListener(
    private val event: CyteRoEvent,
    private val helper: CyteRoDialogHelper,
    private val shopCyteRoId: Long,
) : ShopHomeDialogFragment.OnBtnClickListener {

    override fun onPositiveClick() {
        val context = helper.context
        if (event is CyteRoEvent.FirstDownloadV2) {
            Router.build(LoginInterceptor.LOGIN_PAGE_KEY).routeWithCallback(context, null)
            return
        }
        if (event is CyteRoEvent.FirstDownloadCoupon) helper.store.markFirstDownloadPicked()
        if (shopCyteRoId != -1L) {
            ECouponDetailActivity.route(shopCyteRoId, AppConfig.getShopId().toLong(), "ShopHomeDialog").routeWithCallback(context, null)
        }
    }
}
