package dynamiclink

/** The UTM values a dynamic link carries, so the visits it brings are counted by their source. */
class LinkAnalyticsInfo(
    val utmSource: String?,
    val utmMedium: String?,
    val utmCampaign: String?,
    val utmTerm: String?,
    val utmContent: String?,
)
