/*
 * Handles the app's own confirm link: a URL whose scheme comes from the ref_scheme string resource
 * and whose host is thirdpartypayconfirm. Such a URL is always consumed. When its url query
 * parameter is an http or https address with a host, that address is loaded through the injected
 * LoadUrlAction, and history is cleared afterwards.
 */
package app.shoppingcart.urloverride

import android.content.Context
import android.net.Uri
import android.webkit.WebResourceRequest
import app.shoppingcart.interop.ClearHistoryAction
import app.shoppingcart.interop.LoadUrlAction
import app.webview.UrlOverrideScope
import app.webview.UrlOverrider
import com.torlanix.module.shoppingcart.v2.ShoppingCartV2Activity

class ThirdPartyPayConfirmOverrider(
    context: ShoppingCartV2Activity,
    private val loadUrl: LoadUrlAction,
    private val clearHistory: ClearHistoryAction
): UrlOverrider {

    private val context: Context = context

    override fun shouldOverrideUrl(
        scope: UrlOverrideScope,
        request: WebResourceRequest?
    ): Boolean {
        val uri = request?.url ?: return false
        val scheme = context.getString(resources.StringResources.ref_scheme)
        // The scheme is compared case-sensitively, while the host comparison ignores case.
        if (uri.scheme == scheme && uri.host.orEmpty().equals("thirdpartypayconfirm", ignoreCase = true)){
            uri.getQueryParameter("url")?.takeIf { isWebUrl(it) }?.let {
                loadUrl.invoke(it)
                clearHistory.invoke()
            }
            // True is returned even when the parameter is missing or rejected, so the confirm link
            // is consumed either way.
            return true
        }
        return false
    }

    private fun isWebUrl(url: String): Boolean {
        val target = Uri.parse(url)
        val targetScheme = target.scheme ?: return false
        // A missing scheme, any scheme other than http or https, or an empty host returns false,
        // so "javascript:void(0)" is refused.
        return (targetScheme.equals("https", ignoreCase = true) ||
            targetScheme.equals("http", ignoreCase = true)) &&
            !target.host.isNullOrEmpty()
    }
}
