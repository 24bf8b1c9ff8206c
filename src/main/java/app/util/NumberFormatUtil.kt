package app.util

import java.text.NumberFormat

/** Formats a point count with grouping, e.g. 12345 as "12,345" (BrivaNorInfoViewHolder). */
object NumberFormatUtil {
    @JvmStatic
    fun format(value: Number): String = NumberFormat.getNumberInstance().format(value)
}
