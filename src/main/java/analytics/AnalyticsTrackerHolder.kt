package analytics

/** Holds the app's analytics tracker once analytics is set up (always, in this build). */
class AnalyticsTrackerHolder private constructor() {
    val instance: AnalyticsTracker? get() = AnalyticsTracker.getInstance()

    companion object {
        private val holder = AnalyticsTrackerHolder()

        @JvmStatic
        fun get(): AnalyticsTrackerHolder = holder

        /** The tracker itself. */
        fun getInstance(): AnalyticsTracker = AnalyticsTracker.getInstance()
    }
}
