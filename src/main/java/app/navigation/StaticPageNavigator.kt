package app.navigation

import android.app.Activity

/** Opens the shop's static page [id] (`V2/StaticPage/{id}` on the web host) in the app's web view. */
object StaticPageNavigator {
    @JvmStatic
    fun open(id: Int, activity: Activity?) {
        if (activity != null) sp.ActivityUtils.openUrl(activity, config.AppConfig.getWebHost().trimEnd('/') + "/V2/StaticPage/" + id, true)
    }
}
