package sp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import app.helper.ActivityStack
import app.router.RouteDestination
import com.torlanix.ContentFragmentHolderActivity
import com.torlanix.base.router.args.WebActivityArgs
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.web.WebViewContentActivity
import routing.RouteType

/** Activity helpers. */
object ActivityUtils {

    /** Hides the soft keyboard of [activity]; with [clearFocus] the focused view also loses focus. */
    @JvmStatic
    fun hideKeyboard(activity: Activity?, clearFocus: Boolean) {
        val focused = activity?.currentFocus ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(focused.windowToken, 0)
        if (clearFocus) focused.clearFocus()
    }

    /** Finishes every open activity ([ActivityStack]), e.g. before [context] opens a screen under low memory. */
    @JvmStatic
    fun clearActivities(context: Context) {
        ActivityStack.activities.toList().forEach { it.finish() }
    }

    /** Finishes [activity]; a null activity (a detached screen) is left alone. */
    @JvmStatic
    fun finishActivity(activity: Activity?) {
        activity?.finish()
    }

    /** Opens the YouTube video [videoId] in whatever app plays it (the YouTube app or the browser). */
    @JvmStatic
    fun openVideo(context: Context, videoId: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=$videoId"))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Opens [url]: in the app's web view when [inApp], otherwise with whatever app views it (the
     * browser). A null or blank URL opens nothing.
     */
    @JvmStatic
    fun openUrl(context: Context, url: String?, inApp: Boolean) {
        if (url.isNullOrBlank()) return
        val intent = if (inApp) {
            Intent(context, WebViewContentActivity::class.java).putExtras(WebActivityArgs(url = url).toBundle())
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(url))
        }
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** A route that shows the fragment [fragmentClass] with [args] in its own holder screen. */
    @JvmStatic
    fun createFragmentRoute(fragmentClass: Class<*>, args: Bundle): RouteDestination =
        object : RouteDestination() {
            override fun navigate(context: Context) {
                val name = fragmentClass.name
                val meta = RouteMeta(name, RouteType.FRAGMENT, name, 0, Bundle(args), emptyList(), emptyList(), null)
                val intent = Intent(context, ContentFragmentHolderActivity::class.java)
                    .putExtra(ContentFragmentHolderActivity.EXTRA_ROUTE_META, meta)
                if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }

    /** Tells the user a permission is off ([type] 0: location) and offers the app's settings page. */
    @JvmStatic
    fun showPermissionSettingDialog(type: Int, activity: Activity?) {
        activity ?: return
        androidx.appcompat.app.AlertDialog.Builder(activity)
            .setMessage(com.torlanix.R.string.location_permission_setting)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                activity.startActivity(Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.packageName, null)))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** Opens the large picture of the first of [urls] ([position] picks another; [flags] unused). */
    fun showImages(context: Context, urls: ArrayList<String>, position: Int, flags: Int) {
        context.startActivity(android.content.Intent(context, com.torlanix.module.coupon.ui.LargePictureActivity::class.java)
            .putExtra(com.torlanix.module.coupon.ui.LargePictureActivity.IMAGE_URL, urls[position]))
    }
}
