package dynamiclink

/** A dynamic link to ask for: the deep [link] it opens, its UTM values and its social preview. */
class DynamicLinkRequest(
    val link: String,
    val analyticsInfo: LinkAnalyticsInfo?,
    val socialMetaInfo: LinkSocialMetaInfo?,
)
