package app.payment.webview

import android.content.Intent
import android.webkit.WebResourceRequest
import launcher.IntentLauncher
import app.webview.UrlOverrideScope

class AlipayUrlOverrider(
    private val session: PaymentWebSession
) : (UrlOverrideScope, WebResourceRequest?) -> Boolean {
    override fun invoke(view: UrlOverrideScope, request: WebResourceRequest?): Boolean {
        // Until PaymentJsBridge sets this flag, every URL falls through to normal loading.
        if (!session.resultReceived) return false
        val urlString = request?.url?.toString() ?: ""
        if (urlString.contains("alipayhk://", ignoreCase = true)) {
            IntentLauncher.viewIntent(
                urlString,
                flags = Intent.FLAG_ACTIVITY_NEW_TASK,
                action = Intent.ACTION_VIEW
            ).start(session.context, null)
            // Returning true keeps the WebView from loading the link itself.
            return true
        }
        return false
    }
}
