/*
 * Hands out one of the app's named preference files by passing the caller's context and file to
 * SharedPreferencesProvider.
 */
package preferences

import android.content.Context
import android.content.SharedPreferences
import app.prefs.SharedPreferencesProvider

object SharedPreferencesFactory {
    /** The preference file [file]. */
    @JvmStatic
    fun get(context: Context, file: PreferenceFile): SharedPreferences = SharedPreferencesProvider.getPreferences(context, file)
}
