package navdata

/** The analytics event a tap on a side-menu row sends: category, action (the title) and label. */
data class TrackingInfo(
    val category: String,
    val action: String,
    val label: String?,
    val extra: String? = null,
)
