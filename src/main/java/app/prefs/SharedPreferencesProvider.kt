/*
 * Opens a PreferenceFile by its file name in private mode, and get and getPreferences return the
 * same file.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * A null context throws NullPointerException at the !! in getPreferences.
 */
object SharedPreferencesProvider {
    /** The preferences of [file]. */
    @JvmStatic
    fun getPreferences(context: Context?, file: PreferenceFile): SharedPreferences =
        context!!.getSharedPreferences(file.fileName, Context.MODE_PRIVATE)

    /** The same as [getPreferences] (MemberCardViewHolder). */
    @JvmStatic
    fun get(context: Context?, file: PreferenceFile): SharedPreferences = getPreferences(context, file)
}
