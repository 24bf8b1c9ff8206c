package navigation

import android.app.Activity
import com.torlanix.nineyirouter.NyRouterEngine
import sp.ActivityUtils

/**
 * Opens in-app links from an activity.
 */
object ActivityNavigator {

    /**
     * Opens the in-app link [url]: the screen a route determiner gives for it, else the page in the
     * app's web view.
     */
    @JvmStatic
    fun navigate(activity: Activity, url: String) {
        val route = NyRouterEngine.getInstance().determine(activity, url)
        if (route != null) {
            route.routeWithCallback(activity)
        } else {
            ActivityUtils.openUrl(activity, url, true)
        }
    }

    /** [navigate] for a fragment's activity, which is null once it is detached. */
    fun open(activity: Activity?, url: String) {
        if (activity != null) navigate(activity, url)
    }
}
