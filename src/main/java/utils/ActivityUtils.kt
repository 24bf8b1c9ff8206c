package utils

import android.content.Context

/** Opens a link for a context that may be gone (a detached dialog's): sp.ActivityUtils.openUrl. */
object ActivityUtils {
    @JvmStatic
    fun openUrl(context: Context?, url: String?, inApp: Boolean) {
        if (context != null) sp.ActivityUtils.openUrl(context, url, inApp)
    }
}
