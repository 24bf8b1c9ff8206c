package config

import android.content.Context
import com.google.gson.Gson
import com.torlanix.data.model.brivanor.VipMemberDataRoot

/**
 * Keeps the logged-in member's VIP record in the app's preferences, as the JSON the API sent.
 */
class LoginConfigHolder(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences("com.torlanix.member", Context.MODE_PRIVATE)

    fun saveMemberData(memberData: VipMemberDataRoot) {
        prefs.edit().putString(KEY_MEMBER_DATA, Gson().toJson(memberData)).apply()
    }

    private companion object {
        const val KEY_MEMBER_DATA = "vip_member_data"
    }
}
