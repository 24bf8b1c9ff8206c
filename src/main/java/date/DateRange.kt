package date

import com.torlanix.data.model.gson.TorlanixDate
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Writes a server date as "yyyy/MM/dd" in the date's own time zone (an open end is "9999/12/31"). */
class DateRange(private val date: TorlanixDate) {
    override fun toString(): String = SimpleDateFormat("yyyy/MM/dd", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("GMT" + date.timeZone.orEmpty()) }
        .format(Date(date.timeLong))
}
