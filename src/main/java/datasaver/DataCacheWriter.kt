package datasaver

import android.content.Context
import android.content.SharedPreferences
import app.callbacks.AppContextHolder

/** The member zone's cache of its last answers, kept as JSON in preferences. */
class DataCacheWriter {
    fun getPreferences(): SharedPreferences =
        AppContextHolder.context.getSharedPreferences("com.torlanix.brivanor.v2.memberzonedatasaver", Context.MODE_PRIVATE)

    fun putString(key: String, value: String) = getPreferences().edit().putString(key, value).apply()

    companion object {
        @JvmStatic
        fun write(key: String, value: String) = DataCacheWriter().putString(key, value)
    }
}
