package app.common

import android.content.Context
import app.router.RouteDestination

object ActivityUtils {
    /** A route that opens [url] (in the app's web view when [inApp], else outside). */
    @JvmStatic
    fun routeFromUrl(url: String, inApp: Boolean): RouteDestination = object : RouteDestination() {
        override fun navigate(context: Context) = sp.ActivityUtils.openUrl(context, url, inApp)
    }
}
