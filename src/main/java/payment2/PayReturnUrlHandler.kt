package payment2

import android.net.Uri
import android.webkit.WebResourceRequest
import app.shopconfig.AppConfig
import kotlinx.coroutines.launch
import lu.ContainsCheck
import webrequest.RequestListener as UrlHandler
import app.shoppingcart.interop.ClearHistoryAction
import app.shoppingcart.interop.LoadUrlAction6

/**
 * Handles the app scheme return URL:
 *   {AppConfig.appScheme}://PayChannelReturn?url=<url>
 *
 * This handler:
 * 1. Parses the custom scheme URL to extract the `url` query parameter.
 * 2. Checks the path of that URL for "WechatPayHK" (ignoring case).
 * 3. If it matches, loads that URL in the same WebView and clears page history.
 */
class PayReturnUrlHandler(
    private val processor: WeChatPayProcessor,
    private val loadUrl: LoadUrlAction6,
    private val clearHistory: ClearHistoryAction
) : UrlHandler {

    override fun onRequest(request: WebResourceRequest?) {
        // A null request or URL becomes an empty string, which then fails the scheme check.
        val urlString = request?.url?.toString() ?: ""
        val hostContains = try {
            val uri = Uri.parse(urlString)
            // A missing scheme or host ends handling silently, as does any exception raised while
            // parsing.
            val scheme = uri.scheme ?: return
            val schemeMatches = ContainsCheck.contains(
                scheme, AppConfig.appScheme, false
            )
            // The scheme is compared against the configured app scheme with the flag off, which
            // per the class comment is case-sensitive.
            if (!schemeMatches) return

            val host = uri.host ?: return
            ContainsCheck.contains(
                host, "PayChannelReturn", false
            )
        } catch (e: Exception) {
            return
        }

        if (hostContains) {
            val returnUrl = request?.url?.getQueryParameter("url")
            if (returnUrl != null) {
                val parsed = Uri.parse(returnUrl)
                val path = parsed.path
                // The path check passes true, which per the class comment ignores case; a missing
                // url parameter or path means nothing is loaded.
                if (path != null && ContainsCheck.contains(path, "WechatPayHK", true)) {
                    // Loading runs on the processor's main-thread scope, since this callback may
                    // arrive off the main thread.
                    processor.scope.launch {
                        loadUrl(returnUrl)
                        clearHistory()
                    }
                }
            }
        }
    }
}
