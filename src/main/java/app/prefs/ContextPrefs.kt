package app.prefs

import android.content.Context

/** The member's preferences, read through the app's context. */
class ContextPrefs(val context: Context)
