package app.coupon.detail2

import couponmodel.ECouponDetailRelayData
import couponui.ExchangeSuccessDialog

/** The exchanged dialog's text ([message]) for [coupon]. */
class ExchangeSuccessListener(val detailView: CouponDetailView, override val message: String?, val coupon: ECouponDetailRelayData) :
    ExchangeSuccessDialog.Listener
