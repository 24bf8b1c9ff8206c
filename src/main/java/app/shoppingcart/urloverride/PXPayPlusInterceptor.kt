/*
 * Looks up the PXPayPlus channel in AppConfig on each navigation. When the URL contains that
 * channel's url, it opens the web content screen and hands the URL to an external app as a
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

// On a PXPay Plus payment URL: open the order list, hand the URL to an external app and close the cart
class PXPayPlusInterceptor(context: ShoppingCartV2Activity) : UrlOverrider {

  private val urlOverrider = UrlOverrideFactory.createChain { request ->
    val url = request?.url?.toString().orEmpty()
    // This is read fresh for each request. A null result makes the ?: false below return false, so
    // the web view loads the URL itself.
    val channelInfo = AppConfig.getChannelInfo(ChannelType.PXPayPlus)

    channelInfo?.let {
      // A match is any case-insensitive occurrence of the configured url inside the full URL.
      if (url.contains(channelInfo.url, ignoreCase = true)) {
        webViewContentRoute(
          WebActivityArgs("com.torlanix.base.router.args.MyTelriNex", ArgsFactory.create(null))
        ).routeWithCallback(context, null)
        // The new-task flag starts the external app outside the cart's task, which finish() closes
        // right after.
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
