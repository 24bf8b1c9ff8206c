/*
 * Wraps an app-private SharedPreferences file holding two sign-in flags. Each getInstance call
 * builds a new wrapper, yet every wrapper reads and writes the same stored values.
 */
package app.callbacks

import android.content.Context

/** The shop's sign-in options from its static settings ("com.torlanix.appconfig" preferences). */
class AppConfigPrefs private constructor(context: Context) {
    /**
     * Opening the file through the application context means any Context passed in reaches the
     * same file.
     */
    private val prefs = context.applicationContext.getSharedPreferences("com.torlanix.appconfig", Context.MODE_PRIVATE)

    /**
     * Reads false until it is set; the setter's apply() writes to disk in the background.
     */
    var thirdPartyAppSSOEnabled: Boolean
        get() = prefs.getBoolean("third_party_app_sso_enabled", false)
        set(value) = prefs.edit().putBoolean("third_party_app_sso_enabled", value).apply()

    var thirdPartyBasedAuthEnabled: Boolean
        get() = prefs.getBoolean("third_party_based_auth_enabled", false)
        set(value) = prefs.edit().putBoolean("third_party_based_auth_enabled", value).apply()

    companion object {
        @JvmStatic
        fun getInstance(context: Context): AppConfigPrefs = AppConfigPrefs(context)
    }
}
