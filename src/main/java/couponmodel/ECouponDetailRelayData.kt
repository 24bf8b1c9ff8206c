package couponmodel

import com.torlanix.data.model.gson.TorlanixDate
import com.torlanix.data.model.newo2o.LocationListDataList
import java.math.BigDecimal

/** An e-coupon as its detail page (app.coupon.detail2) shows it, built by CouponRelay.createRelayData. */
class ECouponDetailRelayData(builder: Builder) : Coupon(builder) {
    var couponType: String = ""
    var discountTypeDef: String? = null
    var description: String? = null
    var discountPrice: BigDecimal? = null
    var startDateTime: TorlanixDate = TorlanixDate()
    var endDateTime: TorlanixDate = TorlanixDate()
    var memberCouponId: Long? = null
    var location: LocationListDataList? = null
    var locationId: Int? = null
    var isOffline = false
    var isOnline = false
    var isCollected = false
    var extraText: String? = null
    var couponCode: String? = null
    var codeVisible = false
    var cyteRoMaxDiscountLimit: BigDecimal? = null
    var shippingDiscountType: String? = null
    var shippingMethod: String? = null
    var from: String = ""
    var warnings: List<String> = emptyList()

    fun isCodeVisible() = codeVisible

    /** Past its end time (a coupon with no end time never is). */
    fun isUnavailable() = endDateTime.timeLong in 1 until System.currentTimeMillis()

    /** An external relay coupon's flags (ClickHandler's kind 3): off unless set. */
    var isAccountBlocked = false
    var isExternalCoupon = false
    var isRelayEnabled = false
}
