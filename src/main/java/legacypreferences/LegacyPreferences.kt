package legacypreferences

import android.content.Context
import android.content.SharedPreferences
import app.shopconfig.SharedPreferencesFactory

/** The app's old default preferences, where member data was kept before the member file. */
object LegacyPreferences {
    @JvmStatic
    fun get(context: Context): SharedPreferences = SharedPreferencesFactory(context).getDefaultPref()
}
