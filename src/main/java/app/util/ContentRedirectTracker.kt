package app.util

import android.content.Context

/**
 * Remembers a link that could not be opened yet (e.g. because a login comes first), so it can be
 * opened once the user gets through.
 */
class ContentRedirectTracker(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun record(link: String) {
        prefs.edit().putString(KEY_LINK, link).apply()
    }

    companion object {
        const val PREFS = "com.torlanix.redirect"
        const val KEY_LINK = "com.torlanix.redirect.pending.link"
    }
}
