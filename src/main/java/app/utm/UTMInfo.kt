package app.utm

/**
 * Data class for all UTM code.
 */
data class UTMInfo(
    var utmMedium: String = "",
    var utmCampaign: String = "",
    var utmSource: String = "",
    var utmContent: String = "",
    var utmTerm: String = "",
    var utmACLID: String = "",
    var utmCP1: String = "",
    var utmGCLID: String = "",
    var utmFBCLID: String = ""
)
