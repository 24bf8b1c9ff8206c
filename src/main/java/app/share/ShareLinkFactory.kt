package app.share

import share.Shareable

/** What a share link points at. */
enum class ShareType(val path: String) {
    CyteRoDetail("ecoupon/detail/")
}

/** Links shared for a first download: the page on the shop's web site, marked as a first download. */
class ShareLinkFactory {
    fun createFirstdownloadLink(type: ShareType, id: String): String = Shareable.webLink(type.path + id) + "?firstdownload=true"
}
