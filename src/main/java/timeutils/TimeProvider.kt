package timeutils

/** The clock that time-limited offers are checked against. */
object TimeProvider {
    /** True while now lies between [startMillis] and [endMillis] (both included). */
    @JvmStatic
    fun isWithinPeriod(startMillis: Long, endMillis: Long): Boolean =
        System.currentTimeMillis() in startMillis..endMillis
}
