package link

import shortlink.ShortLinkRequest
import shortlink.ShortLinkService

/** Shortens a link through the web API; the long link when none comes back. */
object LinkResolver {
    suspend fun resolve(request: LinkRequest): String =
        ShortLinkService.getShortLink(ShortLinkRequest(request.url)) ?: request.url
}
