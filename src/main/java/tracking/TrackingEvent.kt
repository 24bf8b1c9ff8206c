package tracking

/** A tracking event for the Agatha log (AgathaLogLambda). */
class TrackingEvent(
    val category: String?,
    val action: String?,
    val label: String?,
    val value: String? = null,
    val extra: Map<String, String>? = null,
)
