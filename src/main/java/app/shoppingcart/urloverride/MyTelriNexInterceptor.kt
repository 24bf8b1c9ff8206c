/*
 * When OrderUrlMatcher accepts the navigation URL, it opens a web content screen with fixed
 * MyTelriNex args. It then sends the URL to an external handler as a new-task ACTION_VIEW intent
 * and finishes the cart activity. shouldOverrideUrl only forwards to the chain.
 */
package app.shoppingcart.urloverride

import android.app.Activity
import android.content.Intent
import android.webkit.WebResourceRequest
import launcher.IntentLauncher
import app.brivanor.listener.ArgsFactory
import app.router.routes.webViewContentRoute
import app.webview.factory.UrlOverrideFactory
import app.webview.UrlOverrideScope
import app.webview.UrlOverrider
import app.util.OrderUrlMatcher
import com.torlanix.base.router.args.WebActivityArgs
import com.torlanix.module.shoppingcart.v2.ShoppingCartV2Activity

// On a matching order URL: open the order list, hand the URL to an external app and close the cart
class MyTelriNexInterceptor(context: ShoppingCartV2Activity) : UrlOverrider {

  private val urlOverrider = UrlOverrideFactory.createChain { request ->
    val url = request?.url?.toString().orEmpty()
    if (OrderUrlMatcher.matches(url)) {
      webViewContentRoute(
        WebActivityArgs("com.torlanix.base.router.args.MyTelriNex", ArgsFactory.create(null))
      ).routeWithCallback(context, null)
      // FLAG_ACTIVITY_NEW_TASK starts the handler in its own task, not on top of the cart that
      // finish() closes next.
      IntentLauncher.viewIntent(url, flags = Intent.FLAG_ACTIVITY_NEW_TASK, action = Intent.ACTION_VIEW)
        .routeWithCallback(context, null)
      if (context is Activity) context.finish()
      // Returning true keeps the URL out of the web view. Unmatched URLs return false and load
      // normally.
      return@createChain true
    }
    return@createChain false
  }

  override fun shouldOverrideUrl(scope: UrlOverrideScope, request: WebResourceRequest?): Boolean =
    urlOverrider.shouldOverrideUrl(scope, request)
}
