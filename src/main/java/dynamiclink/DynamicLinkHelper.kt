package dynamiclink

import android.net.Uri
import app.shopconfig.AppConfig
import shortlink.ShortLinkRequest
import shortlink.ShortLinkService

/**
 * Makes the shop's dynamic links: the long link on the shop's dynamic-link domain (the deep link in
 * its `link` parameter, the app's package, UTM values and social preview), shortened through the
 * web API's short-link service.
 */
object DynamicLinkHelper {

    /** The short form of [request]'s dynamic link (the long one when the server gives none); an API failure throws. */
    suspend fun createShortLink(request: DynamicLinkRequest): String {
        val longLink = longLink(request)
        return ShortLinkService.getShortLink(ShortLinkRequest(longLink)) ?: longLink
    }

    private fun longLink(request: DynamicLinkRequest): String {
        val builder = Uri.parse(AppConfig.dynamicLinkDomain).buildUpon().path("/")
            .appendQueryParameter("link", request.link)
            .appendQueryParameter("apn", AppConfig.getAppPackageName())
        request.analyticsInfo?.run {
            utmSource?.let { builder.appendQueryParameter("utm_source", it) }
            utmMedium?.let { builder.appendQueryParameter("utm_medium", it) }
            utmCampaign?.let { builder.appendQueryParameter("utm_campaign", it) }
            utmTerm?.let { builder.appendQueryParameter("utm_term", it) }
            utmContent?.let { builder.appendQueryParameter("utm_content", it) }
        }
        request.socialMetaInfo?.run {
            title?.let { builder.appendQueryParameter("st", it) }
            description?.let { builder.appendQueryParameter("sd", it) }
            imageUrl?.takeIf { it.isNotEmpty() }?.let { builder.appendQueryParameter("si", it) }
        }
        return builder.build().toString()
    }
}
