package notification

import android.content.Context

/** A notification channel's settings row (app.category.ui.ActionClickListener's last mode): its context and channel (null: the app's). */
class NotificationSettingsHolder(val context: Context, val channelId: String?)
