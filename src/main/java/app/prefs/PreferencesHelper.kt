/*
 * Exposes the "com.torlanix.preferences" file as a public field that callers read and edit
 * directly.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences

/** The app's default preferences (device info: the adult-censor expiry). */
class PreferencesHelper private constructor(context: Context) {
    @JvmField
    val prefs: SharedPreferences = context.getSharedPreferences("com.torlanix.preferences", Context.MODE_PRIVATE)

    companion object {
        // Passes the application context, so the wrapper never keeps an activity.
        @JvmStatic
        fun get(context: Context): PreferencesHelper = PreferencesHelper(context.applicationContext)
    }
}
