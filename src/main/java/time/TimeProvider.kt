package time

/** The clock the invite promotion's end time is compared with. */
object TimeProvider {
    @JvmStatic
    fun getCurrentTimeMillis(): Long = System.currentTimeMillis()
}
