package app.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Opens an external coupon's link with the coupon as an extra. */
class IntentLauncher(private val json: String, private val uri: String) {
    fun launch(activity: Activity?, callback: Any?) {
        activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).putExtra("coupon", json))
    }

    companion object {
        @JvmStatic
        fun create(json: String, uri: String) = IntentLauncher(json, uri)

        /** The app's start route, where a deliberately left coupon products page goes. */
        @JvmStatic
        fun buildRoute(): com.torlanix.nineyirouter.RouteMeta = launcher.IntentLauncher.defaultRoute()
    }
}
