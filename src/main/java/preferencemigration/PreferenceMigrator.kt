package preferencemigration

import android.content.SharedPreferences

/** The type a member preference is stored as. */
enum class PreferenceValueType { String, Long }

/** A member preference to copy: its [key] and [type]. */
class PreferenceKey(val key: kotlin.String, val type: PreferenceValueType)

/** Copies the member preferences from the app's old default file into the member file, once. */
object PreferenceMigrator {
    private const val MIGRATED = "com.login.member.migrated"

    @JvmStatic
    fun isMigrated(preferences: SharedPreferences): Boolean = preferences.getBoolean(MIGRATED, false)

    @JvmStatic
    fun migrate(preferences: SharedPreferences, legacy: SharedPreferences, keys: List<PreferenceKey>) {
        val editor = preferences.edit()
        for (key in keys) {
            if (!legacy.contains(key.key)) continue
            when (key.type) {
                PreferenceValueType.String -> editor.putString(key.key, legacy.getString(key.key, null))
                PreferenceValueType.Long -> editor.putLong(key.key, legacy.getLong(key.key, 0L))
            }
        }
        editor.putBoolean(MIGRATED, true).apply()
    }
}
