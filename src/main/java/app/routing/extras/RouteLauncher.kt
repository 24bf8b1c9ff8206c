package app.routing.extras

import android.content.Context
import com.torlanix.nineyirouter.NyRouterEngine
import sp.ActivityUtils

/**
 * Opens a link (named by app.paymentui.ActionClickListener): the link's screen when the router
 * knows it, else the page in the app's web view.
 */
class RouteLauncher private constructor(private val link: String, private val external: Boolean) {

    fun launch(context: Context, callback: Any?) {
        val route = NyRouterEngine.getInstance().determine(context, link)
        if (route != null) route.routeWithCallback(context) else ActivityUtils.openUrl(context, link, true)
    }

    companion object {
        @JvmStatic
        fun create(link: String, external: Boolean): RouteLauncher = RouteLauncher(link, external)
    }
}
