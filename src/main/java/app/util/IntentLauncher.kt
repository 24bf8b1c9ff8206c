package app.util

import android.content.Context

/** Checks on outside apps. */
object IntentLauncher {
    /** True when the app [packageName] ([title]: the channel it pays for) is installed and can be opened. */
    @JvmStatic
    fun canOpen(context: Context, packageName: String?, title: String?): Boolean =
        packageName != null && context.packageManager.getLaunchIntentForPackage(packageName) != null
}
