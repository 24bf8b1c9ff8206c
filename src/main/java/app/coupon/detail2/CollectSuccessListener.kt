package app.coupon.detail2

import couponui.CollectSuccessDialog

/** The taken dialog's text ([message]); closing it loads the detail again. */
class CollectSuccessListener(val detailView: CouponDetailView, override val message: String?) : CollectSuccessDialog.Listener {
    override fun onDismiss() {
        detailView.presenter.loadDetail()
    }
}
