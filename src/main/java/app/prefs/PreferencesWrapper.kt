/*
 * Implements SharedPreferences by forwarding every call, unchanged, to a single private
 * preferences file named in delegate. Callers can use it anywhere a SharedPreferences is expected,
 * and reads, writes and listeners all act on that same file.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * Wrapper for [SharedPreferences] that exclusively takes a [Context] to create the wrapped instance.
 */
class PreferencesWrapper(context: Context) : SharedPreferences {
    /**
     * Every method below forwards to this one file.
     */
    @JvmField
    val delegate = context.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE)

    override fun contains(key: String?): Boolean {
        return delegate.contains(key)
    }

    /**
     * Edits made through the returned editor still need apply() or commit() before they reach the
     * file.
     */
    override fun edit(): SharedPreferences.Editor {
        return delegate.edit()
    }

    /**
     * Returns the delegate's own map, so its contents reflect the underlying file rather than
     * anything stored in the wrapper.
     */
    override fun getAll(): MutableMap<String, *> {
        return delegate.all
    }

    override fun getBoolean(key: String?, defValue: Boolean): Boolean {
        return delegate.getBoolean(key, defValue)
    }

    override fun getFloat(key: String?, defValue: Float): Float {
        return delegate.getFloat(key, defValue)
    }

    override fun getInt(key: String?, defValue: Int): Int {
        return delegate.getInt(key, defValue)
    }

    override fun getLong(key: String?, defValue: Long): Long {
        return delegate.getLong(key, defValue)
    }

    override fun getString(key: String?, defValue: String?): String? {
        return delegate.getString(key, defValue)
    }

    /**
     * defValues is returned when the key is absent.
     */
    override fun getStringSet(key: String?, defValues: MutableSet<String>?): MutableSet<String>? {
        return delegate.getStringSet(key, defValues)
    }

    /**
     * Because the listener is registered on the delegate, change callbacks receive the delegate as
     * their SharedPreferences argument, not this wrapper.
     */
    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        delegate.registerOnSharedPreferenceChangeListener(listener)
    }

    /**
     * The same listener instance that was registered must be passed here to remove it.
     */
    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        delegate.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
