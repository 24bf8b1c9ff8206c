/*
 * Supplies helpers for a coupon exclusion list. One inflates a single exclusion row with a given
 * description; the others read the exclusion and promotion messages from resources.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.salepage

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import app.res.CartResourceIds
import app.res.LayoutIds
import app.res.StringResources
import kotlin.jvm.JvmOverloads
import app.callbacks.StringRes2

class CouponExclusionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs, 0) {

    @VisibleForTesting
    fun createExcludeItemView(description: String): View {
        // The row is inflated with no parent, so it is not attached. The caller must add it, and
        // each call returns a new view.
        return inflate(context, LayoutIds.shoppingcart_saleitem_coupon_exclusion_item, null).apply {
            findViewById<TextView>(CartResourceIds.exclude_cytero_text).text = description
        }
    }

    /**
     * Each getter looks up its string on every call, so the text follows the current locale and
     * configuration.
     */
    @VisibleForTesting
    fun getProductPlusExcludeCyteRoDiscountString(): String = resources.getString(StringRes2.product_plus_exclude_cytero_discount)

    @VisibleForTesting
    fun getProductPlusExcludeCyteRoDiscountSelected(): String = resources.getString(StringRes2.product_plus_exclude_cytero_discount_selected)

    @VisibleForTesting
    fun getSalePageUseCyteRoNotPromotion(): String = resources.getString(StringResources.shoppingcart_salepage_use_cytero_not_promotion)

    @VisibleForTesting
    fun getSalePageUsePromotionNoCyteRo(): String = resources.getString(StringResources.shoppingcart_salepage_use_promotion_not_cytero)

    @VisibleForTesting
    fun getSalePageUsePromoCodeNotPromotion(): String = resources.getString(StringResources.shoppingcart_salepage_use_promo_code_not_promotion)
}
