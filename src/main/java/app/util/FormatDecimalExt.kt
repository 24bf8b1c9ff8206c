package app.util

import java.math.BigDecimal

/** [formatDecimal] as an extension. */
fun BigDecimal.formatDecimal(): String = formatDecimal(this)
