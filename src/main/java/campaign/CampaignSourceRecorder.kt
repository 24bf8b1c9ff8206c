package campaign

import android.content.SharedPreferences

/**
 * Stores where the current launch came from (a push code, "direct" or "ref") with its time, so
 * later tracking can attribute the session. [preferences] must be set before [record].
 */
class CampaignSourceRecorder {
    lateinit var preferences: SharedPreferences

    fun record(source: String) {
        preferences.edit()
            .putString(KEY_SOURCE, source)
            .putLong(KEY_TIME, System.currentTimeMillis())
            .apply()
    }

    companion object {
        const val KEY_SOURCE = "com.torlanix.campaign.source"
        const val KEY_TIME = "com.torlanix.campaign.source.time"
    }
}
