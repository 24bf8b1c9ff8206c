package datetime

/** The clock the promotion countdown reads. */
object TimeProvider {
    @JvmStatic
    fun currentTime(): Long? = System.currentTimeMillis()
}
