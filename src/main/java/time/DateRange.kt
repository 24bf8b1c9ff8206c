package time

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A period from [start] to [end] (epoch milliseconds) for display, e.g. "2026/12/01 - 2026/12/31",
 * with the time when [includingTime] is set ("2026/12/01 10:00 - 2026/12/31 23:59");
 * [displayFormatEngSimple] writes the dates as "Dec 1, 2026".
 */
class DateRange(private val start: Long, private val end: Long) {
    var displayFormatEngSimple = false
    var includingTime = false

    /** Set by callers whose end date is part of the period; the text is the same. */
    var isInclusive = false

    override fun toString(): String {
        val date = if (displayFormatEngSimple) "MMM d, yyyy" else "yyyy/MM/dd"
        val format = SimpleDateFormat(if (includingTime) "$date HH:mm" else date, if (displayFormatEngSimple) Locale.ENGLISH else Locale.getDefault())
        return format.format(Date(start)) + " - " + format.format(Date(end))
    }
}
