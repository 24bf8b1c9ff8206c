package prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The multilayer side menu's stored state: whether the member's referee is on (the server's
 * answer to the referee check the side menu makes).
 */
class NavigationPreferences(context: Context) {
    private val prefs: SharedPreferences =
        context.getSharedPreferences("com.torlanix.navigation", Context.MODE_PRIVATE)

    fun isEnabled(): Boolean = prefs.getBoolean(KEY_REFEREE_ENABLED, false)

    fun setEnabled(enabled: Boolean) {
        prefs.edit().putBoolean(KEY_REFEREE_ENABLED, enabled).apply()
    }

    private companion object {
        const val KEY_REFEREE_ENABLED = "com.torlanix.navigation.referee.enabled"
    }
}
