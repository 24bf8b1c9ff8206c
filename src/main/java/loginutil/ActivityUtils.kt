package loginutil

import android.app.Activity
import android.webkit.CookieManager

/** Login helpers of a screen. */
object ActivityUtils {
    /** After a logout: the web views' login cookies go too. */
    @JvmStatic
    fun clearLoginState(activity: Activity) {
        CookieManager.getInstance().removeAllCookies(null)
    }
}
