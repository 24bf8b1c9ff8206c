package preferences

import android.content.Context
import android.content.SharedPreferences

object SharedPreferencesFactory {
    /** The preference file [file]. */
    @JvmStatic
    fun get(context: Context, file: PreferenceFile): SharedPreferences =
        context.getSharedPreferences(file.fileName, Context.MODE_PRIVATE)
}
