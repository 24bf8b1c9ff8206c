package app.prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's default preferences file (the same file PreferenceManager uses by default).
 */
object DefaultPreferences {
    @JvmStatic
    fun of(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    /** The same file as [of]; some callers read it under this name. */
    @JvmStatic
    fun get(context: Context): SharedPreferences = of(context)

    /** The same file as [of], as the coupon detail names it. */
    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences = of(context)
}
