/*
 * Holds three app-version values in a private preferences file, reached through one process-wide
 * instance.
 */
package app.prefs

import android.content.Context
import app.preference.PreferenceProperty

/**
 * Stores the app version name, the update time and the non Google Play flag.
 */
class AppVersionPrefs internal constructor(context: Context) {

    /**
     * Although lazy, the file is opened during construction, because the delegated properties read
     * prefs.value when they are initialized.
     */
    private val prefs = lazy {
        context.getSharedPreferences("com.torlanix.app.non.google.play", Context.MODE_PRIVATE)
    }

    var appVersionName: String by PreferenceProperty(prefs.value, "com.torlanix.nongoogleplay.versionname", "")
    var updateTime: Long by PreferenceProperty(prefs.value, "com.torlanix.nongoogleplay.updatetime", 0L)
    var isNonGooglePlay: Boolean by PreferenceProperty(prefs.value, "com.torlanix.nongoogleplay", false)

    companion object {
        private var instance: AppVersionPrefs? = null

        // Double-checked creation: the context from the first call is kept, and contexts passed in
        // later calls are ignored.
        fun getInstance(context: Context): AppVersionPrefs {
            return instance ?: synchronized(this) {
                instance ?: AppVersionPrefs(context).also { instance = it }
            }
        }
    }
}
