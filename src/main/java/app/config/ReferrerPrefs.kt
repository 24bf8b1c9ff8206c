/*
 * Keeps one nullable string in its own private preferences file: it reads null until set, and
 * writes use apply. Each getInstance call builds a new wrapper over that same file.
 */
package app.config

import android.content.Context

/** The shop's referrer name sent with member sign-ups ("com.torlanix.referrer" preferences). */
class ReferrerPrefs private constructor(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences("com.torlanix.referrer", Context.MODE_PRIVATE)

    var referrer: String?
        get() = prefs.getString("referrer", null)
        set(value) = prefs.edit().putString("referrer", value).apply()

    companion object {
        @JvmStatic
        fun getInstance(context: Context): ReferrerPrefs = ReferrerPrefs(context)
    }
}
