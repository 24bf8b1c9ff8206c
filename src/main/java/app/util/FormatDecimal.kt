package app.util

import java.math.BigDecimal

/** [point] with grouping and no rounding, as NumberFormatter.formatDecimal gives it. */
fun formatDecimal(point: BigDecimal): String = NumberFormatter.formatDecimal(point)
