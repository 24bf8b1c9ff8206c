package couponmodel

import com.google.gson.annotations.SerializedName

/** The answer to a points exchange: the member's new coupon ([memberCouponId]) and the server's [message]. */
class ExchangeCouponReturnData(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("MemberCouponId") val memberCouponId: Long? = null,
)
