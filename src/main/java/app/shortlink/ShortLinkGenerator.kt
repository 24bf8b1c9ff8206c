package app.shortlink

import android.net.Uri
import shortlink.ShortLinkService

/** Shortens a tagged link through the web API (shortlink.ShortLinkService); the long link when none comes back. */
object ShortLinkGenerator {
    suspend fun generate(request: ShortLinkRequest): String {
        val tagged = Uri.parse(request.url).buildUpon()
            .appendQueryParameter("utm_source", request.utm.source)
            .appendQueryParameter("utm_medium", request.utm.medium)
            .appendQueryParameter("utm_campaign", request.utm.campaign)
            .build().toString()
        return ShortLinkService.getShortLink(shortlink.ShortLinkRequest(tagged)) ?: tagged
    }
}
