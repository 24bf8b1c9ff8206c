/*
 * Looks up the PoyaPay channel in AppConfig on each navigation. When the URL contains that
 * channel's url, it opens the web content screen and sends the URL to an external app as a
 * new-task ACTION_VIEW intent. It then finishes the cart. shouldOverrideUrl forwards to the chain.
 */
package app.shoppingcart.urloverride

import android.app.Activity
import android.content.Intent
import android.webkit.WebResourceRequest
import app.channel.ChannelType
import app.shopconfig.AppConfig
import launcher.IntentLauncher
import app.brivanor.listener.ArgsFactory
import app.router.routes.webViewContentRoute
import app.webview.factory.UrlOverrideFactory
import app.webview.UrlOverrideScope
import app.webview.UrlOverrider
import com.torlanix.base.router.args.WebActivityArgs
import com.torlanix.module.shoppingcart.v2.ShoppingCartV2Activity

// On a PoyaPay payment URL: open the order list, hand the URL to an external app and close the cart
class PoyaPayInterceptor(context: ShoppingCartV2Activity) : UrlOverrider {

  private val urlOverrider = UrlOverrideFactory.createChain { request ->
    val url = request?.url?.toString().orEmpty()
    // This is queried per request rather than at construction. A null result falls through to ?:
    // false, so every URL loads in the web view.
    val channelInfo = AppConfig.getChannelInfo(ChannelType.PoyaPay)

    channelInfo?.let {
      // A case-insensitive containment check of the configured url within the request URL.
      if (url.contains(channelInfo.url, ignoreCase = true)) {
        webViewContentRoute(
          WebActivityArgs("com.torlanix.base.router.args.MyTelriNex", ArgsFactory.create(null))
        ).routeWithCallback(context, null)
        // The new-task flag launches the external app in its own task, apart from the cart that
        // finish() ends next.
        IntentLauncher.viewIntent(url, flags = Intent.FLAG_ACTIVITY_NEW_TASK, action = Intent.ACTION_VIEW)
          .routeWithCallback(context, null)
        if (context is Activity) context.finish()
        true
      } else {
        false
      }
    } ?: false
  }

  override fun shouldOverrideUrl(scope: UrlOverrideScope, request: WebResourceRequest?): Boolean =
    urlOverrider.shouldOverrideUrl(scope, request)
}
