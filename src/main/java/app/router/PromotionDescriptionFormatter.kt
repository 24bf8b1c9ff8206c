/*
 * Builds the multi-line promotion description from a PromotionV2Data, one line per condition. The
 * type pair picks the string template, and with it which condition fields appear. Prices are shown
 * with a currency symbol, and rates go through toDiscountRateText. The formatting lives in the
 * companion object, so no instance is needed. The route callbacks do nothing.
 */
package app.router

import android.content.Context

import app.discount.toDiscountRateText
import app.price.format.PriceFormatHelper
import app.price.format.PriceFormatHelper.PriceFormatHelperUtil
import app.promotion.res.PromotionStrings
import app.promotion.typedef.isCartMeetFixAmountWithDiscountType
import app.promotion.typedef.isCartMeetFixAmountWithFixedDiscountType
import app.promotion.typedef.isCartMeetFixAmountWithPriceAndDiscountRateType
import app.promotion.typedef.isCartMeetFixAmountWithPriceType
import app.promotion.typedef.isCartMeetFixAmountWithQtyDiscountType
import app.promotion.typedef.isCartMeetFixQtyWithPriceType
import app.promotion.typedef.isCartMeetFixQtyWithQtyDiscountType
import app.promotion.typedef.isProductMeetFixAmountWithDiscountType
import app.promotion.typedef.isProductMeetFixAmountWithFixedDiscountType

import com.torlanix.data.model.promotion.v2.PromotionV2Data
import com.torlanix.nineyirouter.RouteMeta

import java.math.BigDecimal

/**
 * 优惠描述的生成器。
 */
open class PromotionDescriptionFormatter : AddToCartCoroutine {
    companion object {
        /**
         * typeDef and discountTypeDef come from the data, not the condition, so every condition in
         * one call goes through the same branch.
         */
        fun formatDescription(context: Context, data: PromotionV2Data): String {
            val sb = StringBuilder()

            val typeDef = data.typeDef
            val discountTypeDef = data.discountTypeDef

            val conditionCount = data.conditionList.size
            // Counts only conditions that matched a branch. It decides when to stop adding
            // newlines.
            var currentIterate = 0

            for (condition in data.conditionList) {
                // The first matching branch wins, so branch order matters if a type pair satisfies
                // more than one check. A pair matching none adds no text for that condition.
                when {
                    typeDef.isCartMeetFixQtyWithPriceType(discountTypeDef) ||
                            typeDef.isCartMeetFixQtyWithQtyDiscountType(discountTypeDef) -> {
                        sb.append(
                                context.getString(
                                        PromotionStrings.strings_promote_total_qty_discount_price,
                                        condition.totalQty.toString(),
                                        formatPrice(condition.discountPrice)
                                )
                        )
                        currentIterate++
                    }
                    typeDef.isCartMeetFixAmountWithPriceType(discountTypeDef) ||
                            typeDef.isCartMeetFixAmountWithQtyDiscountType(discountTypeDef) -> {
                        sb.append(
                                context.getString(
                                        PromotionStrings.strings_promote_total_qty_discount_rate,
                                        condition.totalQty.toString(),
                                        formatPercent(context, condition.discountRate)
                                )
                        )
                        currentIterate++
                    }
                    typeDef.isCartMeetFixAmountWithDiscountType(discountTypeDef) ||
                            typeDef.isCartMeetFixAmountWithFixedDiscountType(discountTypeDef) -> {
                        sb.append(
                                context.getString(
                                        PromotionStrings.strings_promote_total_price_discount_price,
                                        formatPrice(condition.totalPrice),
                                        formatPrice(condition.discountPrice)
                                )
                        )
                        currentIterate++
                    }
                    typeDef.isCartMeetFixAmountWithPriceAndDiscountRateType(discountTypeDef) ||
                            typeDef.isProductMeetFixAmountWithDiscountType(discountTypeDef) ||
                            typeDef.isProductMeetFixAmountWithFixedDiscountType(discountTypeDef) -> {
                        // The country minimum separates conditions with a real price threshold
                        // from those whose threshold is at the minimum or below.
                        val giftAllProductConditionMinimumPrice = PriceFormatHelperUtil.getMinPriceByCountry()
                        // compareTo ignores BigDecimal scale, so 1.00 and 1 compare as equal. Only
                        // a total price strictly above the minimum uses the template that includes
                        // the price. A price equal to or below it uses the template with only the
                        // rate.
                        if (condition.totalPrice.compareTo(giftAllProductConditionMinimumPrice) > 0) {
                            sb.append(
                                    context.getString(
                                            PromotionStrings.strings_promote_total_price_discount_rate,
                                            formatPrice(condition.totalPrice),
                                            formatPercent(context, condition.discountRate)
                                    )
                            )
                        } else {
                            sb.append(
                                    context.getString(
                                            PromotionStrings.strings_promote_one_dollar_discount_rate,
                                            formatPercent(context, condition.discountRate)
                                    )
                            )
                        }
                        currentIterate++
                    }
                }

                // Adds a newline after each line except the one that brings the count up to the
                // list size. For three matching conditions the counts after each are 1, 2 and 3,
                // giving "a\nb\nc" with no trailing newline.
                if (currentIterate != conditionCount) {
                    sb.append("\n")
                }
            }

            // The price filter runs once over the whole joined text, not per line.
            return PriceFormatHelper.priceFilter(sb.toString())
        }

        /**
         * 把价格转换成显示效果。
         */
        private fun formatPrice(price: BigDecimal): String {
            // Turns on the currency symbol before the formatted value is converted to text.
            return PriceFormatHelper.format(price).apply { showCurrencySymbol = true }.toString()
        }

        /**
         * 把优惠转换成折扣。
         */
        private fun formatPercent(context: Context, percent: BigDecimal): String {
            return percent.toDiscountRateText(context)
        }

    }

    /**
     * These route callbacks are left empty. This class only provides the static formatter.
     */
    override fun onRouteFound(route: RouteMeta) {
    }

    override fun onRouteLost(route: RouteMeta) {
    }

    override fun onRouteInterrupted(route: RouteMeta) {
    }
}
