package app.prefs.migration

import android.content.SharedPreferences

/** Copies preference values from an old file into a new one, once. */
object PreferenceMigration {
    private const val KEY_MIGRATED = "com.torlanix.prefs.migrated"

    @JvmStatic
    fun isMigrated(prefs: SharedPreferences): Boolean = prefs.getBoolean(KEY_MIGRATED, false)

    /** Copies each of [items] present in [from] into [to], then marks [to] migrated. */
    @JvmStatic
    fun migrate(to: SharedPreferences, from: SharedPreferences, items: List<PreferenceItem>) {
        val editor = to.edit()
        for (item in items) {
            if (!from.contains(item.key)) continue
            when (item.type) {
                PreferenceType.String -> editor.putString(item.key, from.getString(item.key, null))
                PreferenceType.Long -> editor.putLong(item.key, from.getLong(item.key, 0L))
            }
        }
        editor.putBoolean(KEY_MIGRATED, true).apply()
    }
}
