package app.device

import android.content.Context
import settings.AppSettings

/** Login state checks made at start-up. */
object LoginLocaleHelper {
    const val KEY_LOGIN_TOKEN = "com.torlanix.login.session.token"

    /** True when a stored login token lets the member be signed in again without asking. */
    @JvmStatic
    fun isShouldSilentLogin(context: Context): Boolean =
        !context.getSharedPreferences(AppSettings.PREFS, Context.MODE_PRIVATE)
            .getString(KEY_LOGIN_TOKEN, null).isNullOrEmpty()
}
