/*
 * Wraps a millisecond time as a BigDecimal, built from a long or a TorlanixDate, and converts it
 * to a Date or back to a TorlanixDate.
 */
package app.data.json

import com.torlanix.data.model.gson.TorlanixDate
import java.math.BigDecimal
import java.util.Date

class Timestamp(val timestamp: BigDecimal) {
    constructor(millis: Long) : this(BigDecimal(millis))

    constructor(nyDateTime: TorlanixDate) : this(nyDateTime.timeLong)

    fun toDate(): Date {
        // toLong drops any fractional part.
        return Date(timestamp.toLong())
    }

    companion object {

        @JvmStatic
        fun toTorlanixDate(timestamp: Timestamp?): TorlanixDate? {
            // A null timestamp yields null.
            val longValue = timestamp?.timestamp?.toLong() ?: return null
            return TorlanixDate("", longValue.toString(), "")
        }
    }
}
