/*
 * Load-chain step for the exchange location. When the member status names a positive exchange
 * location id, it requests that one location's detail and merges it into the data through
 * FlatMapper. With no member status, or an id that is null, zero or negative, the data passes
 * through unchanged.
 */
package app.coupon.detail2

import app.coupon.detail2.CouponDetailPresenter.CouponDetailData
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class LocationDetailMapper(
    val presenter: CouponDetailPresenter
) : Function<CouponDetailData, SingleSource<out CouponDetailData>> {
    override fun apply(data: CouponDetailData): SingleSource<out CouponDetailData> {
        val memberStatus = data.memberStatus
        if (memberStatus != null) {
            val exchangeLocationId = memberStatus.ExchangeLocationId
            if (exchangeLocationId != null && exchangeLocationId > 0) {
                val locationIds = ArrayList<Int?>()
                // The list always holds exactly one id, the same value checked above.
                locationIds.add(data.memberStatus?.ExchangeLocationId)
                return presenter.detailService.getLocationDetailList(locationIds)
                    .map(FlatMapper(data, 0)) as Single<CouponDetailData>
            }
        }
        return Single.just(data)
    }

}
