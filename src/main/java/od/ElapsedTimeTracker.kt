package od

/**
 * Stamps and measures the start of a login and of a registration.
 */
interface ElapsedTimeTracker {
    fun setStartTime(): Long
    fun setEndTime(): Long
    fun elapsedSinceStart(): Long
    fun elapsedSinceEnd(): Long
}
