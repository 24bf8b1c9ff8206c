package prefs

import android.content.Context
import android.content.SharedPreferences
import core.LoginType

/**
 * The login screens' preferences: country code and phone of the last login (written by the login
 * callbacks) and the login type in use.
 */
class LoginPhonePrefs(context: Context) {
    val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences("com.torlanix.login.phone", Context.MODE_PRIVATE)

    fun getLoginType(): LoginType = LoginType.from(prefs.getInt(KEY_LOGIN_TYPE, LoginType.Torlanix.value))

    fun setLoginType(type: LoginType) {
        prefs.edit().putInt(KEY_LOGIN_TYPE, type.value).apply()
    }

    fun isLineLogin(): Boolean = getLoginType() == LoginType.Line

    private companion object {
        const val KEY_LOGIN_TYPE = "com.torlanix.login.type"
    }

    /** The login type in use (the SMS-code screen's name for [getLoginType]). */
    fun getAccountType(): LoginType = getLoginType()
}
