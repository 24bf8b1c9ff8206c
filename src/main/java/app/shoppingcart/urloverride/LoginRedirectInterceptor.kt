/*
 * When the web view goes to a login page whose rt query parameter points back at the shopping
 * cart, it stops that navigation. If the user is already logged in, it refreshes the cart through
 * the supplied lambda; otherwise it routes to the cart screen with refreshStatus 0.
 */
package app.shoppingcart.urloverride

import android.net.Uri
import android.webkit.WebResourceRequest
import config.AppConfig
import launcher.IntentLauncher
import app.router.routes.shoppingCartV2Route
import app.shoppingcart.interop.RefreshCartLambda
import app.webview.UrlOverrideScope
import app.webview.UrlOverrider
import app.util.StringUtils
import com.torlanix.base.router.args.ShoppingCartV2Arg
import com.torlanix.module.shoppingcart.v2.ShoppingCartV2Activity

// handle login callback
class LoginRedirectInterceptor(
  private val context: ShoppingCartV2Activity,
  private val onAlreadyLogin: RefreshCartLambda
) : UrlOverrider {

  override fun shouldOverrideUrl(
    scope: UrlOverrideScope,
    request: WebResourceRequest?
  ): Boolean {
    val currentUrl: Uri? = request?.url
    // A missing or unparsable rt leaves redirectTarget null, which makes isCartUrl false.
    val redirectTarget: Uri? = currentUrl
      ?.runCatching { getQueryParameter(RT_PARAM)?.let { Uri.parse(it) } }
      ?.getOrNull()

    // For example, the path /app/v2/LOGIN/Index matches because case is ignored. A null request or
    // any thrown exception gives false.
    val isLoginUrl = runCatching {
      currentUrl
        ?.path
        ?.matches(Regex(""".*(?i)/V2/Login/Index.*""", RegexOption.IGNORE_CASE))
        ?: false
    }.getOrDefault(false)

    val isCartUrl = runCatching {
      redirectTarget
        ?.path
        ?.let { StringUtils.normalizeUrl(it) }
        ?.matches(Regex(
          """.*/shoppingcart/index.*""",
          RegexOption.IGNORE_CASE
        ))
        ?: false
    }.getOrDefault(false)

    // Both checks must hold. A login URL with no rt parameter returns false and loads in the web
    // view as usual.
    return if (isLoginUrl && isCartUrl) {
      if (AppConfig.isLoggedIn()) {
        onAlreadyLogin.invoke()
      } else {
        (
          shoppingCartV2Route(arg = ShoppingCartV2Arg(refreshStatus = 0))
        ).routeWithCallback(context, null)
      }
      true
    } else {
      false
    }
  }

  /**
   * RT_PARAM names the query parameter that holds the redirect target.
   */
  private companion object {
    const val RT_PARAM = "rt"
  }
}
