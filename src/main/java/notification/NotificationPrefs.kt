package notification

import android.content.Context

/**
 * The notification box's stored state: whether a message the member has not read yet exists.
 */
class NotificationPrefs(context: Context) {

    private val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun isNotifyMessageExists(): Boolean = prefs.getBoolean(KEY_NEW_MESSAGE, false)

    companion object {
        const val PREFS = "com.torlanix.notification"
        const val KEY_NEW_MESSAGE = "com.torlanix.notification.new.message.exists"
    }
}
