package app.util

import java.math.BigDecimal

/** [formatDecimal] in the receiver form the card manager's popups call. */
fun BigDecimal.formatDecimal(): String = formatDecimal(this)
