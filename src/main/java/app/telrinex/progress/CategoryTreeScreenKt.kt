package app.telrinex.progress

import com.google.gson.annotations.SerializedName
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One step of an order's progress from the server: its [title], an optional [message], when it
 * happened (the server's local "yyyy-MM-ddTHH:mm:ss" time, null for a step still to come) and
 * whether it is the order's current step.
 */
internal class CategoryTreeScreenKt(
    @SerializedName("Title") val title: String = "",
    @SerializedName("Message") val message: String = "",
    @SerializedName("DateTime") private val dateTime: String? = null,
    @SerializedName("IsCurrent") val isCurrent: Boolean = false,
) {
    /** When the step happened; null when the server gave no time or one that doesn't parse. */
    val date: Date?
        get() = dateTime?.let {
            try {
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(it)
            } catch (e: ParseException) {
                null
            }
        }
}
