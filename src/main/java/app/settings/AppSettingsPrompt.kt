package app.settings

import android.app.Activity

/** A prompt that sends the user to this app's system settings and closes [activity] (DialogButtonClickListener). */
class AppSettingsPrompt(val activity: Activity)
