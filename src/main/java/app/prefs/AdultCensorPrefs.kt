/*
 * Keeps three adult-content notice settings in a private preferences file, each with its own
 * setter and getter, and every setter saves with apply.
 */
package app.prefs

import android.content.Context

/** The adult-content notice settings fetched at start-up ("com.torlanix.adultcensor" preferences). */
class AdultCensorPrefs private constructor(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences("com.torlanix.adultcensor", Context.MODE_PRIVATE)

    fun setExpireTime(expireTime: Long) = prefs.edit().putLong("expire_time", expireTime).apply()
    fun getExpireTime(): Long = prefs.getLong("expire_time", 0L)

    fun setVersionCode(versionCode: Int) = prefs.edit().putInt("version_code", versionCode).apply()
    fun getVersionCode(): Int = prefs.getInt("version_code", 0)

    fun setCancelable(cancelable: Boolean) = prefs.edit().putBoolean("cancelable", cancelable).apply()
    /**
     * A missing key reads as true, while a missing expire time or version code reads as 0.
     */
    fun isCancelable(): Boolean = prefs.getBoolean("cancelable", true)

    companion object {
        // Each call builds a new wrapper over the same file.
        @JvmStatic
        fun getInstance(context: Context): AdultCensorPrefs = AdultCensorPrefs(context)
    }
}
