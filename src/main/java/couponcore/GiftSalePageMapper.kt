package couponcore

import com.torlanix.retrofit.apiservice.CouponApiService

/** The gift sale page answer as the detail's extra text: "gift" when the sale page is a gift one, else empty. */
object GiftSalePageMapper : (CouponApiService.ECouponResponse<Boolean>) -> String {
    override fun invoke(response: CouponApiService.ECouponResponse<Boolean>): String = if (response.data == true) "gift" else ""
}
