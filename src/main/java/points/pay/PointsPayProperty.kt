/*
 * Holds one points-pay option: its name, id, points and price.
 */
package points.pay

import java.math.BigDecimal

data class PointsPayProperty(
    val name: String,
    val pointsPayId: Int,
    val pairsPoints: Int,
    val pairsPrice: BigDecimal
)
