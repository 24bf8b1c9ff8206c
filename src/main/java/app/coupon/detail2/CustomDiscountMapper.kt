/*
 * Load-chain step for custom discounts. For a logged-in user whose coupon has a custom discount
 * type (case ignored) and who already holds a normal coupon, it fetches the custom data and maps
 * it in. Otherwise the data passes through unchanged.
 */
package app.coupon.detail2

import app.coupon.detail2.CouponDetailPresenter.CouponDetailData
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class CustomDiscountMapper(
    val presenter: CouponDetailPresenter
) : Function<CouponDetailData, SingleSource<out CouponDetailData>> {
    override fun apply(data: CouponDetailData): SingleSource<out CouponDetailData> {
        // A null session counts as logged out.
        return if (presenter.userSession?.isLoggedIn() == true) {
            // coupon and memberStatus must both be non-null here, or the !! throws and the whole
            // load fails.
            if ("custom".equals(data.coupon!!.DiscountTypeDef, ignoreCase = true) && data.memberStatus!!.HasNormalCoupon) {
                presenter.detailService.custom(presenter.couponId)
                    .map(CustomDiscountResultMapper(data, 0))
            } else {
                Single.just(data)
            }
        } else {
            Single.just(data)
        }
    }
}
