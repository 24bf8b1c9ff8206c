package app.prefs

import android.content.Context

/** The member's sign-in tokens as stored on the device (device info). */
class AuthPreferences private constructor(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences("com.torlanix.auth", Context.MODE_PRIVATE)

    fun getUAuth(): String = prefs.getString("uAuth", "") ?: ""

    fun getAuth(): String = prefs.getString("auth", "") ?: ""

    companion object {
        @JvmStatic
        fun get(context: Context): AuthPreferences = AuthPreferences(context)
    }
}
