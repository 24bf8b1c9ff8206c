package censor

import app.callbacks.AppContextHolder
import app.prefs.PreferencesHelper

/** Whether adult products are shown blurred: until the member's confirmation, stored as its expiry (seconds), runs out. */
object BlurChecker {
    fun isNeedToBlur(): Boolean {
        val expire = PreferencesHelper.get(AppContextHolder.context).prefs.getInt("com.torlanix.adultcensor.expiretime", 0)
        return expire.toLong() * 1000 < System.currentTimeMillis()
    }
}
