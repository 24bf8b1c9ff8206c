/*
 * Watches WebView requests for a return link whose scheme contains AppConfig.appScheme and whose
 * host contains PayChannelReturn. It reads the real target from that link's url query parameter.
 * If the target's host matches AppConfig.getHost() and its path contains the twoctwop pay-channel
 * segment, it loads the target and then clears history.
 */
package app.payment.webview

import android.net.Uri
import android.webkit.WebResourceRequest
import app.shoppingcart.interop.ClearHistoryAction3
import app.shoppingcart.interop.LoadUrlAction3
import app.shopconfig.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import webrequest.RequestListener

class PayFinishRequestListener(
    private val loadUrl: LoadUrlAction3,
    private val clearHistory: ClearHistoryAction3
) : RequestListener {
    private val scope = CoroutineScope(Dispatchers.Main)
    override fun onRequest(request: WebResourceRequest?) {
        val urlString = request?.url?.toString() ?: ""
        try {
            val uri = Uri.parse(urlString)
            if (uri.scheme?.contains(AppConfig.appScheme) != true) return
            if (uri.host?.contains("PayChannelReturn") != true) return
        } catch (e: Exception) {
            return
        }

        runCatching {
            // A missing parameter gives a Uri with no host, so sameHost is false and nothing is
            // loaded.
            val payFinishUrl = request?.url?.getQueryParameter("url") ?: ""
            val payFinishUri = Uri.parse(payFinishUrl)
            val sameHost = payFinishUri.host?.equals(AppConfig.getHost(), ignoreCase = true) ?: false
            val pathMatches = payFinishUri.path?.contains("paychannel/default/twoctwop", ignoreCase = true) ?: false
            if (sameHost && pathMatches) {
                // This runs on the listener's own main-thread scope, and loadUrl is called before
                // clearHistory.
                scope.launch {
                    loadUrl(payFinishUrl)
                    clearHistory()
                }
            }
        }
    }
}
