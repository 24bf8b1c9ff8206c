package app.promote

import android.content.Context

/** Whether members can enter a promote code ("com.torlanix.promotecode" preferences). */
class PromoteCodePrefs(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences("com.torlanix.promotecode", Context.MODE_PRIVATE)

    var enabled: Boolean
        get() = prefs.getBoolean("enabled", false)
        set(value) = prefs.edit().putBoolean("enabled", value).apply()
}
