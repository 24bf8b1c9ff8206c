package app.shopconfig

import android.content.Context
import android.content.SharedPreferences

/** Gives the app's shared preference files. */
class SharedPreferencesFactory(private val context: Context) {
    /** The app's default preferences ("<package>_preferences"). */
    fun getDefaultPref(): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
}
