/*
 * Keeps two member switches in the shop contract preferences file and hands out one shared
 * instance through getInstance. The first caller's context builds the instance, and later contexts
 * are ignored.
 */
package app.shopconfig

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import app.preference.PreferenceProperty

@StabilityInferred(parameters = 0)
class MemberConfig private constructor(appContext: Context) {
    private var prefsLazy = lazy { appContext.getSharedPreferences("com.torlanix.shopcontract", Context.MODE_PRIVATE) }

    /**
     * 回傳是否有開啟實體會員功能
     */
    var locationMember by PreferenceProperty(prefsLazy.value, "com.torlanix.shareprefs.locationmember", false)


    var memberModule: Boolean by PreferenceProperty(prefsLazy.value, "com.torlanix.shareprefs.membermodule", false)


    companion object {
        @Volatile
        private var instance: MemberConfig? = null
        // Double-checked locking: the unlocked check skips synchronization once the instance is
        // built, and the second check inside the lock stops two racing threads from each creating
        // one.
        fun getInstance(context: Context): MemberConfig {
            if (instance != null) {
                return instance!!
            }

            synchronized(this) {
                if (instance == null) {
                    instance = MemberConfig(context)
                }
                return instance!!
            }
        }
    }
}
