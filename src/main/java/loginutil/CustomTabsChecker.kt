package loginutil

import android.content.Context
import androidx.browser.customtabs.CustomTabsClient

/** Whether the device has a browser that offers Custom Tabs. */
object CustomTabsChecker {

    @JvmStatic
    fun hasCustomTabsSupport(context: Context): Boolean =
        CustomTabsClient.getPackageName(context, null) != null
}
