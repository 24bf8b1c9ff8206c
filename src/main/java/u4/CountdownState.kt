package u4

/** Formats the time left until a deadline as HH:MM:SS. */
class CountdownState {
    /** The time from [now] to [endTime] (epoch ms); 00:00:00 once passed. */
    fun formatCountdown(endTime: Long, now: Long): String {
        val seconds = ((endTime - now) / 1000).coerceAtLeast(0)
        return "%02d:%02d:%02d".format(seconds / 3600, seconds / 60 % 60, seconds % 60)
    }
}
