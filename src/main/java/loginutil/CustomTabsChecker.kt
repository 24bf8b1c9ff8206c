package loginutil

import android.content.Context

/** Whether the device has a browser that offers Custom Tabs. */
object CustomTabsChecker {

    @JvmStatic
    fun hasCustomTabsSupport(context: Context): Boolean =
        app.dialog.BrowserUtils.hasCustomTabsSupport(context)
}
