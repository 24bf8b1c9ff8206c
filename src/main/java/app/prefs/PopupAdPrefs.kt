/*
 * Keeps popup ad settings in their own private preferences file, shared through a single instance.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import com.torlanix.MainActivity
import app.preference.PreferenceProperty

class PopupAdPrefs internal constructor(context: MainActivity) {
    /**
     * The delegated properties read prefsProvider.value at construction, so the file opens as soon
     * as the object is created.
     */
    private val prefsProvider = lazy {
        context.getSharedPreferences("com.torlanix.popup.ad", Context.MODE_PRIVATE)
    }

    /** The file the ad's budget is kept in. */
    val sharedPreferences: SharedPreferences
        get() = prefsProvider.value

    var updateTimestamp: String by PreferenceProperty(prefsProvider.value, "com.torlanix.shareprefs.popup.ad.update.timestamp", "")
    /**
     * Defaults to 1 when nothing has been stored yet.
     */
    var displayFrequencyPerDay: Int by PreferenceProperty(prefsProvider.value, "com.torlanix.shareprefs.popup.ad.popup.display.frequency.per.day", 1)

    companion object {
        private var instance: PopupAdPrefs? = null

        // @JvmStatic lets Java callers use PopupAdPrefs.getInstance(activity) directly.
        @JvmStatic
        fun getInstance(activity: MainActivity): PopupAdPrefs {
            // The first MainActivity passed in is the one the singleton holds; later arguments are
            // ignored.
            return instance ?: synchronized(this) {
                instance ?: PopupAdPrefs(activity).also { instance = it }
            }
        }
    }
}
