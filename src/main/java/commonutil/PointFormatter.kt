package commonutil

import java.math.BigDecimal

/** Points as the app shows them (grouped, no trailing zeros). */
object PointFormatter {
    fun format(point: BigDecimal): String = app.util.formatDecimal(point)
}
