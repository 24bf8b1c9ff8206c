package sharelink

import app.shortlink.ShortLinkGenerator
import app.shortlink.ShortLinkRequest

/** The tracking parameters of a shared link. */
class UtmParams(val source: String, val medium: String, val campaign: String)

class ShareLinkRequest(val url: String, val utm: UtmParams)

/** The short link of [request] (the app's short-link generator). */
suspend fun createShortLink(request: ShareLinkRequest): String =
    ShortLinkGenerator.generate(ShortLinkRequest(request.url, app.shortlink.UtmParams(request.utm.source, request.utm.medium, request.utm.campaign, 24), 4))
