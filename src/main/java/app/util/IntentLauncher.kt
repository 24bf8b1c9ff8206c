package app.util

import android.content.Context

/** Checks on outside apps. */
object IntentLauncher {
    /** True when the app [packageName] ([title]: the channel it pays for) is installed and can be opened. */
    @JvmStatic
    fun canOpen(context: Context, packageName: String?, title: String?): Boolean =
        packageName != null && context.packageManager.getLaunchIntentForPackage(packageName) != null

    /** True when the app [packageName] is installed. */
    @JvmStatic
    fun isPackageInstalled(context: Context, packageName: String?): Boolean = canOpen(context, packageName, null)

    /** Opens [url] with whatever app views it (the browser). */
    @JvmStatic
    fun openUrl(context: Context, url: String) = sp.ActivityUtils.openUrl(context, url, false)

    /** True when [packageName] is installed; false without a context (the PX web page's calls). */
    @JvmStatic
    fun isAppInstalled(context: Context?, packageName: String?): Boolean = context != null && isPackageInstalled(context, packageName)
}
