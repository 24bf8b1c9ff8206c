package resolver

import action.BannerAction
import android.content.Context
import android.net.Uri
import com.torlanix.data.model.NotifyMessage
import com.torlanix.nineyirouter.NyRouterEngine
import sp.ActivityUtils
import u3.BannerServices

/**
 * The app's resolver of links and push messages to in-app actions: the modules' determiners give
 * the route; a web link on the shop's own domain that no determiner takes opens in the app's web
 * view; any other link resolves to nothing (callers open it in the browser).
 */
class ActionResolver(private val context: Context) : BannerServices.ActionResolver {

    /** The action of the push message [msg]; null when no determiner routes it. */
    fun resolve(msg: NotifyMessage?): BannerAction? {
        msg ?: return null
        val route = NyRouterEngine.getInstance().determine(context, msg) ?: return null
        return object : BannerAction {
            override fun launch(context: Context) = route.routeWithCallback(context)
        }
    }

    /** The action of the link [url]. */
    fun resolveUrl(url: String?): BannerAction? {
        if (url.isNullOrBlank()) return null
        val route = NyRouterEngine.getInstance().determine(context, url)
        if (route != null) {
            return object : BannerAction {
                override fun launch(context: Context) = route.routeWithCallback(context)
            }
        }
        if (!isOwnDomain(url)) return null
        return object : BannerAction {
            override fun launch(context: Context) = ActivityUtils.openUrl(context, url, true)
        }
    }

    override fun resolveAction(url: String?): BannerAction? = resolveUrl(url)

    /** True for an http(s) link whose host is the shop's web host. */
    private fun isOwnDomain(url: String): Boolean {
        val uri = Uri.parse(url)
        val scheme = uri.scheme ?: return false
        if (!scheme.equals("http", true) && !scheme.equals("https", true)) return false
        val webHost = Uri.parse(config.AppConfig.getWebHost()).host ?: return false
        return uri.host.equals(webHost, ignoreCase = true)
    }
}
