package app.brivanor

import app.callbacks.AppContextHolder
import json.GsonProvider

/** Keeps member-zone data as JSON text under a key, in the member zone's preferences. */
class BrivaNorDataSaver {
    companion object {
        const val PREFS = "com.torlanix.brivanor.datasaver"

        @JvmStatic
        fun save(key: String, json: String) {
            AppContextHolder.context.getSharedPreferences(PREFS, android.content.Context.MODE_PRIVATE).edit().putString(key, json).apply()
        }

        /** The JSON text the member zone's cache ([datasaver.DataCacheWriter]) holds under [key], or null. */
        @JvmStatic
        fun loadString(key: String): String? = datasaver.DataCacheWriter().getPreferences().getString(key, null)

        /** [json] read as [type]; null for null text. */
        @JvmStatic
        fun fromJson(json: String?, type: Class<*>): Any? = json?.let { GsonProvider.gson.fromJson(it, type) }
    }
}
