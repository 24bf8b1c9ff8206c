/*
 * Persists the last scheduled time under a fixed key in a private SharedPreferences file, through
 * a property delegate.
 */
package app.hibernation

import android.content.Context
import android.content.SharedPreferences
import app.preference.PreferenceProperty

class HibernationPrefs(private val context: Context) {

    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(KEY_SHARED_PREF_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Delegated to PreferenceProperty, with 0L passed as its default value.
     */
    var lastScheduledTime by PreferenceProperty(preferences, KEY_LAST_SCHEDULED_TIME, 0L)

    companion object {
        private const val KEY_SHARED_PREF_NAME = "com.torlanix.hibernation.key"
        private const val KEY_LAST_SCHEDULED_TIME = "com.torlanix.hibernation.last.scheduled.key"
    }
}
