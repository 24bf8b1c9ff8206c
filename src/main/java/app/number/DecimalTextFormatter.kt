package app.number

import java.math.BigDecimal

/** Writes a number without trailing zeros, e.g. 15.0 as "15" and 8.5 as "8.5" (ShowLineBindingDialogLambda). */
object DecimalTextFormatter {
    @JvmStatic
    fun format(value: Double): String = BigDecimal.valueOf(value).stripTrailingZeros().toPlainString()
}
