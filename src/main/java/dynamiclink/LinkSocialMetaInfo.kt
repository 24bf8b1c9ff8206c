package dynamiclink

/** The preview a dynamic link shows when it is posted to a social network. */
class LinkSocialMetaInfo(
    val description: String?,
    val imageUrl: String?,
    val title: String?,
)
