/*
 * Keeps the per-view state of a CheckoutRadioView's payment rows and decides from a shop's display
 * setting whether an OSM or Marketing promotion text starts collapsed.
 */
package app.shoppingcart.checkout

import androidx.compose.runtime.internal.StabilityInferred
import app.cart.promotion.PromotionType
import com.torlanix.data.model.shoppingcart.v4.ShopPayTypeDisplaySettingDetail

@StabilityInferred(parameters = 0)
internal class PaymentDisplayHelper(private val view: CheckoutRadioView) {

    /**
     * Starts at 0. CheckoutClickListener passes it as the index argument of onPromotionSelected.
     */
    var lastIndex: Int = 0

    companion object {
        /**
         * True only when defaultExpand is exactly false and displayTextSource names OSM or
         * Marketing, ignoring case. For example, source "marketing" with defaultExpand false gives
         * true. A null defaultExpand or an unmatched source gives false.
         */
        fun isOsmOrMarketingCollapsed(detail: ShopPayTypeDisplaySettingDetail): Boolean {
            val source = detail.displayTextSource
            val targetType = PromotionType.values().firstOrNull {
                it.name.equals(source, ignoreCase = true)
            }
            val defaultExpand = detail.defaultExpand
            return (defaultExpand == false) && (targetType == PromotionType.OSM || targetType == PromotionType.Marketing)
        }
    }

    /** The view whose rows this helper fills. */
    val holder: CheckoutRadioView get() = view

    /** StatisticsTypeDef ordinals that bind() dispatches on. */
    object PaymentStatisticsType {
        const val CREDIT_CARD_INSTALLMENT = 1
        const val BANKS = 2
        const val FREE = 3
        const val OFFLINE_CHECKOUT = 4
        const val MARKETING_AFTER = 5
        const val OSM_AFTER = 6
    }
}
