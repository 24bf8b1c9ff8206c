package member

import android.content.Context
import app.prefs.PreferenceFile
import app.prefs.SharedPreferencesProvider

/** The member's locally kept data (the carrier code under "com.login.member.dratera"). */
class MemberHelper(private val context: Context) {
    fun setCarrierCode(code: String) {
        SharedPreferencesProvider.getPreferences(context, PreferenceFile.BrivaNor).edit().putString("com.login.member.dratera", code).apply()
    }
}
