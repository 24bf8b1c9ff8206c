package com.torlanix

import androidx.lifecycle.ViewModelProvider
import app.callbacks.PostNotificationEvent

/**
 * The main screen's notification step: until the notification permission has been asked for
 * (the stored flag), going on asks for it (`PostNotificationObserver`); once asked, it is done.
 */
class NotificationFlow(private val activity: MainActivity) {
    fun proceed() {
        if (!activity.prefsHolder.sharedPreferences.getBoolean("com.torlanix.reuqest.post.notification.permission", false)) {
            ViewModelProvider(activity)[MainViewModel::class.java].postNotification.setValue(PostNotificationEvent())
        }
    }
}
