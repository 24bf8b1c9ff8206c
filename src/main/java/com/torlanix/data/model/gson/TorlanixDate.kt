package com.torlanix.data.model.gson

import com.google.gson.annotations.SerializedName

/**
 * A date as the server writes it: the display text, the epoch milliseconds as text and the time
 * zone.
 */
class TorlanixDate(
    @SerializedName("DateTime") val dateTime: String? = "",
    @SerializedName("Timestamp") val timestamp: String? = "",
    @SerializedName("TimeZone") val timeZone: String? = "",
) {
    /** The epoch milliseconds; 0 when the server gave none. */
    val timeLong: Long get() = timestamp?.toLongOrNull() ?: 0L
}
