/*
 * Fills the detail view for a shipping coupon. Unlike the other renderers, it adds no ticket view,
 * collect status or action buttons. It binds name, discount and date, then adds a limitation item,
 * the shipping method, a fixed use-range text, stores, description and footer. Finally it hides
 * the extra info view and shows the given state.
 */
package app.coupon.detail2

import android.view.View
import app.price.format.PriceFormatHelper
import com.torlanix.data.model.cytero.ShippingCouponDiscountType
import com.torlanix.R
import couponui.CouponLimitFormatter
import java.math.BigDecimal

class ShippingCouponRenderer(
    val detailView: CouponDetailView,
) : CouponDetailRenderer {
    override fun render(view: View) {
        detailView.apply {
            isDirectGift = false
            bindCouponName()
            bindDiscountInfo()
            bindValidDate()

            val limitFormatter = CouponLimitFormatter(context)
            val title: String = context.getString(R.string.detail_item_title_limitation)
            val couponLimit = limitFormatter.format(coupon)
            var upperLimit = ""
            // A null coupon or null limit becomes zero, which keeps the upper-limit line out.
            val definiteMaxDiscountLimit = coupon?.cyteRoMaxDiscountLimit ?: BigDecimal.ZERO
            val shippingCouponDiscountType = ShippingCouponDiscountType.from(coupon?.shippingDiscountType)
            // Example: a percent free-shipping coupon with a limit of 50 gets a second line with
            // the upper-bound text, showing 50 with the app currency symbol. A limit of 0, or any
            // other discount type, shows the limit text alone.
            if (shippingCouponDiscountType == ShippingCouponDiscountType.FreeShippingByPercent && definiteMaxDiscountLimit > BigDecimal.ZERO) {
                val displayPrice = PriceFormatHelper.PriceFormatHelperUtil.toDisplay(definiteMaxDiscountLimit)
                displayPrice.withAppCurrencySymbol = true
                upperLimit = context.getString(
                    R.string.coupon_shipping_coupon_upper_bound_limit,
                    displayPrice.toString()
                )
            }
            // The two texts are joined with a newline into one item under the limitation title.
            addDetailItem(if (upperLimit.isNotEmpty()) "$couponLimit\n$upperLimit" else couponLimit, title)
            val shippingGuide: String = context.getString(R.string.coupon_detail_page_shipping_method)
            // Here coupon must be non-null, unlike the safe reads above.
            addDetailItem(coupon!!.shippingMethod, shippingGuide)

            // Usage info is always bound as not collected for this coupon type.
            bindUsageInfo(false)
            addDetailItem(context.getString(R.string.coupon_detail_item_content_shipping_coupon_use_range), context.getString(R.string.detail_item_title_use_range))

            bindApplicableStores()
            bindDescription()

            bindFooter()

            extraInfoView.visibility = View.GONE
            showStateView(view)
        }
    }
}
