package datetime

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** "start ~ end" in the shop's date-time form, followed by [extraText] when given. */
fun formatTimeBetween(context: Context, start: Long, end: Long, extraText: String, withTime: Boolean): String {
    val format = SimpleDateFormat(if (withTime) "yyyy/MM/dd HH:mm" else "yyyy/MM/dd", Locale.getDefault())
    val range = "${format.format(Date(start))} ~ ${format.format(Date(end))}"
    return if (extraText.isEmpty()) range else "$range $extraText"
}
