package date

import com.torlanix.data.model.gson.TorlanixDate
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Date formatting of the member level page. */
object TimeProvider {
    const val DEFAULT_PATTERN = "yyyy/MM/dd"

    @JvmStatic
    fun getFormat(pattern: String): SimpleDateFormat = SimpleDateFormat(pattern, Locale.US)

    /** [millis] written by [format] in [zone]. */
    @JvmStatic
    fun formatTime(millis: Long, format: SimpleDateFormat, zone: TimeZone): String =
        format.apply { timeZone = zone }.format(Date(millis))

    /**
     * A tier's end as the server writes it ("2027-06-30T23:59:59", the shop's own clock) as a date
     * kept in GMT, so it is written back with the same day whatever the device's zone.
     */
    @JvmStatic
    fun toDate(text: String?): TorlanixDate {
        val millis = text?.let { LocalDateTime.parse(it).toInstant(ZoneOffset.UTC).toEpochMilli() } ?: 0L
        return TorlanixDate(text, millis.toString(), "")
    }
}
