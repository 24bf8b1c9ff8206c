/*
 * Backs a delegated property with one SharedPreferences entry. On read, the type of defaultValue
 * picks the typed getter. On write, the runtime type of the value picks the typed putter. Any
 * other type throws IllegalArgumentException.
 */
package app.preference

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property stored in [preferences] under [key]; reads return [defaultValue] until a value is
 * written. Supports Boolean, Int, Long, Float and String.
 */
class PreferenceProperty<T>(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: T
) : ReadWriteProperty<Any?, T> {

    /**
     * The branch comes from defaultValue, not from T. A null default can only match String?, so a
     * nullable property reads through getString. A stored null falls back to defaultValue.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = when (defaultValue) {
        is Boolean -> preferences.getBoolean(key, defaultValue) as T
        is Int -> preferences.getInt(key, defaultValue) as T
        is Long -> preferences.getLong(key, defaultValue) as T
        is Float -> preferences.getFloat(key, defaultValue) as T
        is String? -> (preferences.getString(key, defaultValue as String?) ?: defaultValue) as T
        else -> throw IllegalArgumentException("Unsupported preference type for $key")
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val editor = preferences.edit()
        // A null value matches String?. Putting a null string removes the key, so the next read
        // returns defaultValue.
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is String? -> editor.putString(key, value)
            else -> throw IllegalArgumentException("Unsupported preference type for $key")
        }
        // apply writes to disk in the background, and reads in this process see the new value at
        // once.
        editor.apply()
    }
}
