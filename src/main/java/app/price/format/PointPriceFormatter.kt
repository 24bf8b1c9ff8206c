/*
 * Joins a points count to a money amount that PriceFormatHelper converts and formats.
 */
package app.price.format

import java.math.BigDecimal

/** A points-and-money price, e.g. "100 points + NT$50". */
object PointPriceFormatter {
    @JvmStatic
    fun format(points: Int, pointsLabel: String, price: BigDecimal): String {
        val money = PriceFormatHelper.toDisplay(price).apply { isShowFirstLetterLowerCase = true }.toString()
        // A zero price drops the money part, so 100 with "points" gives "100 points".
        return if (price.signum() == 0) "$points $pointsLabel" else "$points $pointsLabel + $money"
    }
}
