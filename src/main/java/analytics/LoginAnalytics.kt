package analytics

import android.content.Context

/**
 * Keeps the phone numbers used to log in on this device, most recent first, for the phone field's
 * suggestions.
 */
class LoginAnalytics(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences("com.torlanix.login.phones", Context.MODE_PRIVATE)

    fun setCellPhoneList(data: ArrayList<String>) {
        prefs.edit().putString(KEY_PHONES, data.joinToString(SEPARATOR)).apply()
    }

    private companion object {
        const val KEY_PHONES = "cell_phone_list"
        const val SEPARATOR = ","
    }
}
