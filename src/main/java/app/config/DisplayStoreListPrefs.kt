/*
 * Keeps one switch in its own private preferences file: it reads false until written, and writes
 * use apply, so they save in the background. Each getInstance call builds a new wrapper over the
 * same file.
 */
package app.config

import android.content.Context

/** Whether the shop shows its store list ("com.torlanix.displaystorelist" preferences). */
class DisplayStoreListPrefs private constructor(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences("com.torlanix.displaystorelist", Context.MODE_PRIVATE)

    var enabled: Boolean
        get() = prefs.getBoolean("enabled", false)
        set(value) = prefs.edit().putBoolean("enabled", value).apply()

    companion object {
        @JvmStatic
        fun getInstance(context: Context): DisplayStoreListPrefs = DisplayStoreListPrefs(context)
    }
}
