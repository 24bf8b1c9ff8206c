/*
 * Turns BigDecimal values into display strings: formatDecimal groups digits and keeps up to 99
 * fraction digits, so 1234.50 gives "1,234.5", while formatInteger drops grouping and the
 * fraction.
 */
package app.util

import java.math.BigDecimal
import java.text.DecimalFormat

object NumberFormatter {
    @JvmStatic
    fun formatDecimal(point: BigDecimal): String {
        val formatter = java.text.DecimalFormat("#,##0.#")
        formatter.maximumFractionDigits = 99
        return formatter.format(point)
    }

    @JvmStatic
    fun formatInteger(point: BigDecimal): String {
        // DecimalFormat rounds HALF_EVEN by default, so 2.5 gives "2" and 3.5 gives "4".
        return DecimalFormat("#").format(point)
    }
}
