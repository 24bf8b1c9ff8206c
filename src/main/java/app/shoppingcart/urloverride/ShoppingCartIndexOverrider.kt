/*
 * Decides cart navigation in two stages. Paths that match the index pattern are left to the web
 * view. Any other URL is offered first to UrlAction.parse and then to the banner action resolver,
 * and the action found runs with the cart activity as context. The request counts as handled only
 * when one of them produced an action.
 */
package app.shoppingcart.urloverride

import android.content.Context
import android.webkit.WebResourceRequest
import u3.BannerServices
import app.link.UrlAction
import app.util.StringUtils
import app.webview.UrlOverrideScope
import app.webview.UrlOverrider
import com.torlanix.module.shoppingcart.v2.ShoppingCartV2Activity

class ShoppingCartIndexOverrider(
    context: ShoppingCartV2Activity
) : UrlOverrider {

    private val context: Context = context

    // paths that are left to the web view
    private val patterns = listOf(
        """.*/shoppingcart/index.*""".trimMargin(),
    )

    override fun shouldOverrideUrl(
        scope: UrlOverrideScope,
        request: WebResourceRequest?
    ): Boolean {
        val urlPathMatchedPattern = patterns
            .firstOrNull { pattern ->
                val url = request?.url ?: return@firstOrNull false
                val path = url.path ?: return@firstOrNull false
                StringUtils.normalizeUrl(path).lowercase().matches(Regex(pattern))
            }

        val anyLoadUrlPattern = urlPathMatchedPattern != null

        return when {
            anyLoadUrlPattern -> {
                false
            }
            else -> {
                val urlString = request?.url?.toString()
                val urlAction = urlString?.let { UrlAction.parse(it) }?.also {
                    it.invoke(context)
                }
                // The banner resolver is consulted only when no UrlAction was found, so at most
                // one action runs per request. A null request reaches it as an empty string.
                val bannerAction = if (urlAction == null) {
                    BannerServices.actionResolver?.resolveAction(request?.url?.toString().orEmpty())?.also {
                        it.launch(context)
                    }
                } else {
                    null
                }

                when {
                    urlAction != null -> true
                    bannerAction != null -> true
                    else -> false
                }
            }
        }
    }
}
