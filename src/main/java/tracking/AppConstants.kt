package tracking

/**
 * Constants shared by the trackers.
 */
object AppConstants {
    /** Tag under which the app's tracking entries are logged. */
    @JvmStatic
    fun getAppTag(): String = "Torlanix"
}
