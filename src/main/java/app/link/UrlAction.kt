package app.link

import android.content.Context
import app.callbacks.AppContextHolder
import com.torlanix.nineyirouter.NyRouterEngine

/** A link the app opens as one of its own screens (the router's URL resolvers name one). */
object UrlAction {
    /** The action opening the screen [url] names; null when no resolver takes the URL. */
    fun parse(url: String): ((Context) -> Unit)? {
        val route = NyRouterEngine.getInstance().determine(AppContextHolder.context, url) ?: return null
        return { context -> route.start(context, null) }
    }
}
