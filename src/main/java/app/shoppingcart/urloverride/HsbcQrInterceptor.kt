/*
 * Opens web view URLs that contain the PayMe QR host with an ACTION_VIEW intent instead of loading
 * them; shouldOverrideUrl forwards to the chain built from the lambda.
 */
package app.shoppingcart.urloverride

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import app.webview.factory.UrlOverrideFactory
import app.webview.UrlOverrideScope
import app.webview.UrlOverrider
import app.util.AppLogger
import com.torlanix.module.shoppingcart.v2.ShoppingCartV2Activity

// Opens PayMe QR links in an external app instead of the web view
class HsbcQrInterceptor(context: ShoppingCartV2Activity) : UrlOverrider {

  private val urlOverrider = UrlOverrideFactory.createChain { request ->
    val url = request?.url?.toString().orEmpty()
    // This is a case-insensitive substring test on the whole URL, so the host matches anywhere in
    // it, including the query.
    if (url.contains("qr.payme.hsbc.com.hk", ignoreCase = true)) {
      runCatching {
        Uri.parse(url)
      }.onFailure {
        AppLogger.getInstance().recordException(it)
      }.getOrNull()?.let {
        context.startActivity(Intent(Intent.ACTION_VIEW, it))
      }
      // Returns true even when parsing failed and no activity was started, so a matching URL never
      // loads in the web view.
      return@createChain true
    }
    return@createChain false
  }

  override fun shouldOverrideUrl(scope: UrlOverrideScope, request: WebResourceRequest?): Boolean =
    urlOverrider.shouldOverrideUrl(scope, request)
}
