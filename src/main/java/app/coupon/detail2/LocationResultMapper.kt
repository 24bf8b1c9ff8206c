package app.coupon.detail2

import app.coupon.detail2.CouponDetailPresenter.CouponDetailData
import com.torlanix.data.model.newo2o.LocationListDataList
import io.reactivex.functions.Function

/** Puts the location details into [data]. */
class LocationResultMapper(val data: CouponDetailData, val kind: Int) : Function<List<LocationListDataList>, CouponDetailData> {
    override fun apply(locations: List<LocationListDataList>): CouponDetailData = data.also { it.locations = locations }
}
