/*
 * Turns prices, point prices and min/max ranges into display strings for a price label and an
 * optional suggested-price label. Range formatting falls back to the single-price logic when both
 * ranges collapse to one value. The point price and points only affect output on that single-price
 * path.
 */
package app.helper

import android.content.Context
import app.price.format.PointPriceFormatter
import app.price.format.PriceFormatHelper
import ea.StringResources
import java.math.BigDecimal

class PriceTextBuilder(val context: Context) {
    /** [formatPriceLabels] under the name the cart's buy-extra card calls. */
    fun build(price: BigDecimal?, suggestPrice: BigDecimal?, pointPrice: BigDecimal?, points: Int?): PriceTextResult =
        formatPriceLabels(price, suggestPrice, pointPrice, points)

    fun formatPriceLabels(
        price: BigDecimal?,
        suggestPrice: BigDecimal?,
        pointPrice: BigDecimal?,
        points: Int?
    ): PriceTextResult {
        // Reads as (price and suggestPrice both set) or pointPrice set or points non-zero.
        // Otherwise it returns an empty label with no suggested price.
        if (price != null && suggestPrice != null || pointPrice != null || points != null && points != 0) {
            // The point format is used only when both pointPrice and points are present. Otherwise
            // the plain price is formatted.
            val priceText = if (pointPrice != null && points != null) {
                PointPriceFormatter.format(points, context.getString(StringResources.points), pointPrice)
            } else {
                PriceFormatHelper.toDisplay(price).apply { isShowFirstLetterLowerCase = true }.toString()
            }
            val price = price ?: BigDecimal.ZERO
            val suggestPrice = suggestPrice ?: BigDecimal.ZERO
            val pointPrice = pointPrice ?: BigDecimal.ZERO
            // The suggest price is only shown when it is set and above the price in effect
            val suggestPriceText = if (suggestPrice != BigDecimal.ZERO && (pointPrice != BigDecimal.ZERO || price < suggestPrice) && pointPrice < suggestPrice) {
                PriceFormatHelper.toDisplay(suggestPrice).apply { isShowFirstLetterLowerCase = true }.toString()
            } else {
                null
            }
            return PriceTextResult(priceText, suggestPriceText)
        } else {
            return PriceTextResult("", null)
        }
    }

    fun formatPriceRange(
        minPrice: BigDecimal,
        maxPrice: BigDecimal,
        minSuggestPrice: BigDecimal,
        maxSuggestPrice: BigDecimal,
        pointPrice: BigDecimal?,
        points: Int?
    ): PriceTextResult {
        // When both min/max pairs are equal, the single-value rules apply, including the point
        // price.
        if (minPrice.compareTo(maxPrice) == 0 && minSuggestPrice.compareTo(maxSuggestPrice) == 0) {
            return formatPriceLabels(minPrice, minSuggestPrice, pointPrice, points)
        }

        val min = PriceFormatHelper.toDisplay(minPrice).apply { isShowFirstLetterLowerCase = true }
        var priceRangeText = min.toString()
        // Example: min 100 and max 200 give "100 ~ 200". Equal ends give just one value.
        if (minPrice.compareTo(maxPrice) != 0) {
            val max = PriceFormatHelper.toDisplay(maxPrice).apply { isShowFirstLetterLowerCase = true }
            priceRangeText += " ~ $max"
        }

        // The suggested range is hidden only when both of its ends equal the matching price ends.
        var suggestPriceText = if (minPrice.compareTo(minSuggestPrice) == 0 && maxPrice.compareTo(maxSuggestPrice) == 0) {
            null
        } else {
            val suggestMin = PriceFormatHelper.toDisplay(minSuggestPrice).apply { isShowFirstLetterLowerCase = true }
            var priceText = suggestMin.toString()
            if (minSuggestPrice.compareTo(maxSuggestPrice) != 0) {
                val suggestMax = PriceFormatHelper.toDisplay(maxSuggestPrice).apply { isShowFirstLetterLowerCase = true }
                priceText += " ~ $suggestMax"
            }
            priceText
        }
        return PriceTextResult(priceRangeText, suggestPriceText)
    }
}
