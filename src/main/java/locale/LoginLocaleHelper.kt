package locale

import android.app.Activity

/**
 * Puts the user's chosen language on a login screen before it inflates its views.
 */
object LoginLocaleHelper {
    @JvmStatic
    fun setup(activity: Activity) {
        login.LoginLocaleHelper.applyLocale(activity)
    }
}
