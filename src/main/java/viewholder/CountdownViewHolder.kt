package viewholder

/**
 * A row that shows a countdown and redraws it for the given time.
 */
interface CountdownViewHolder {
    /** Redraws the countdown for [currentTimeMillis]; [force] redraws even when nothing changed. */
    fun updateCountdown(currentTimeMillis: Long, force: Boolean)
}
