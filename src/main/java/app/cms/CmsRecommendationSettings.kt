/*
 * Stores the Brilaza recommendation flag in a private SharedPreferences file, false by default.
 * The file is opened lazily, on first access to the flag.
 */
package app.cms

import android.content.Context
import android.content.SharedPreferences
import app.preference.PreferenceProperty

class CmsRecommendationSettings(context: Context) {
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE)
    }
    var isBrilazaActive by PreferenceProperty(prefs, "${SHARED_PREFS_NAME}.isBrilazaActive", false)

    companion object {
        private const val SHARED_PREFS_NAME = "com.torlanix.cms.RecommendationSettingSharedPrefs"
    }
}
