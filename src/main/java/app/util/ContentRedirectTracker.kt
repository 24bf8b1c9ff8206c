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

    /** The action a link names: the first match of [pattern] in [link] (e.g. "Action=X" gives X). */
    fun parseAction(link: String, pattern: String): ActionType {
        val name = Regex(pattern).find(link)?.value ?: return ActionType.UNKNOWN
        return ActionType.values().firstOrNull { it.name.replace("_", "").equals(name, ignoreCase = true) }
            ?: ActionType.UNKNOWN
    }

    /** Actions a shop link can name (EmployeeReferralCode: bind an employee referral code). */
    enum class ActionType { EMPLOYEE_REFERRAL_CODE, UNKNOWN }

    companion object {
        const val PREFS = "com.torlanix.redirect"
        const val KEY_LINK = "com.torlanix.redirect.pending.link"
    }
}
