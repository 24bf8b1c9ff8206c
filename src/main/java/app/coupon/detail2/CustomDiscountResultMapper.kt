package app.coupon.detail2

import app.coupon.detail2.CouponDetailPresenter.CouponDetailData
import io.reactivex.functions.Function

/** Puts the member's custom discount text into [data]'s extra text. */
class CustomDiscountResultMapper(val data: CouponDetailData, val kind: Int) : Function<String, CouponDetailData> {
    override fun apply(text: String): CouponDetailData = data.also { it.extraText = text }
}
