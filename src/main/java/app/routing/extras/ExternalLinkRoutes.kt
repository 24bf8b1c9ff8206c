package app.routing.extras

import android.content.Intent
import com.torlanix.nineyirouter.RouteMeta

/** Routes for links that open outside the app. */
object ExternalLinkRoutes {
    /** The route that views [url]; [needLogin] first sends a logged-out user to log in. */
    @JvmStatic
    fun createExternalLinkRoute(url: String, needLogin: Boolean): RouteMeta =
        launcher.IntentLauncher.launch(launcher.IntentLauncher.viewIntent(url, 0, Intent.ACTION_VIEW), needLogin)
}
