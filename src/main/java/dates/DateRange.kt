package dates

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Writes [date] for display in the device's language: month and day, with the year, weekday and
 * time each added when asked for (e.g. "12/14 09:05" with [withTime] only).
 */
class DateRange(private val date: Date) {
    var withYear = true
    var withWeekday = true
    var withTime = false

    override fun toString(): String {
        val pattern = StringBuilder(if (withYear) "yyyy/MM/dd" else "MM/dd")
        if (withWeekday) pattern.append(" (EEE)")
        if (withTime) pattern.append(" HH:mm")
        return SimpleDateFormat(pattern.toString(), Locale.getDefault()).format(date)
    }
}
