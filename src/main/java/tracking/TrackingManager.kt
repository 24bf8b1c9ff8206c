package tracking

import analytics.AnalyticsTracker
import androidx.fragment.app.Fragment

/** Screen views: a hit naming the screen a fragment shows (to the analytics log). */
object TrackingManager {
    @JvmStatic
    fun track(fragment: Fragment) {
        val screen = fragment.javaClass.simpleName
        AnalyticsTracker.getInstance().reporter?.client?.send(hashMapOf("screen" to screen), screen)
    }

    /** A screen hit naming the page [context] shows (the login checksum page's; FragmentClickListener kind 2). */
    @JvmStatic
    fun track(context: android.content.Context?) {
        val screen = context?.javaClass?.simpleName ?: return
        AnalyticsTracker.getInstance().reporter?.client?.send(hashMapOf("screen" to screen), screen)
    }

    /** Opens this app's page of the system settings (DialogOkClickListener). */
    @JvmStatic
    fun launch(context: android.content.Context?) {
        context ?: return
        val intent = android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = android.net.Uri.fromParts("package", context.packageName, null)
        context.startActivity(intent)
    }
}
