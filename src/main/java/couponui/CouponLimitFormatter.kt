/*
 * Builds a coupon's limit text by putting its formatted discount price into the
 * coupon_detail3_limit string.
 */
package couponui

import android.content.Context
import app.price.format.PriceFormatHelper
import com.torlanix.R
import couponmodel.ECouponDetailRelayData

/** A coupon's limit line: its discount (no coupon: empty). */
class CouponLimitFormatter(private val context: Context) {
    fun format(coupon: ECouponDetailRelayData?): String {
        // A null discountPrice also yields the empty string.
        val price = coupon?.discountPrice ?: return ""
        return context.getString(R.string.coupon_detail3_limit, PriceFormatHelper.PriceFormatHelperUtil.toDisplay(price).toString())
    }
}
