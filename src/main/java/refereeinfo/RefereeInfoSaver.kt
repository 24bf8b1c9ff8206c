package refereeinfo

import android.content.Context

/** Keeps the member's referee (location and name) for the referee row. */
class RefereeInfoSaver(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences("com.torlanix.referee.info", Context.MODE_PRIVATE)

    fun setLocationName(locationName: String?) = prefs.edit().putString("locationName", locationName).apply()

    fun setName(name: String?) = prefs.edit().putString("name", name).apply()
}
