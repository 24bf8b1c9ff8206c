package launch

import android.content.Context

/**
 * Remembers whether the app has been opened before on this install.
 */
object LoginLocaleHelper {
    private const val PREFS = "com.torlanix.launch"
    private const val KEY_OPENED = "com.torlanix.launch.opened"

    @JvmStatic
    fun hasOpenedBefore(context: Context): Boolean =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_OPENED, false)

    @JvmStatic
    fun markOpened(context: Context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_OPENED, true).apply()
    }
}
