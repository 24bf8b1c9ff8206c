package app.brivanor

import app.callbacks.AppContextHolder

/** Keeps member-zone data as JSON text under a key, in the member zone's preferences. */
class BrivaNorDataSaver {
    companion object {
        const val PREFS = "com.torlanix.brivanor.datasaver"

        @JvmStatic
        fun save(key: String, json: String) {
            AppContextHolder.context.getSharedPreferences(PREFS, android.content.Context.MODE_PRIVATE).edit().putString(key, json).apply()
        }
    }
}
