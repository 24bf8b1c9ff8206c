package appsettings

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import app.callbacks.AppContextHolder
import com.torlanix.R

/**
 * Shop and member settings of the current session, kept in the "com.torlanix.member.session"
 * preferences. The region comes from the build's `shop_region_code` resource.
 */
object MemberSessionProvider {
    private const val PREFS = "com.torlanix.member.session"
    private const val KEY_LINE_BINDING = "com.torlanix.member.session.lineBindingEnabled"
    private const val KEY_THEME_COLOR = "com.torlanix.member.session.themeColorCode"

    private val prefs: SharedPreferences
        get() = AppContextHolder.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** The shop's theme colour code, null until the shop settings have stored one. */
    @JvmStatic
    val themeColorCode: MutableLiveData<String?> by lazy {
        MutableLiveData<String?>(prefs.getString(KEY_THEME_COLOR, null))
    }

    @JvmStatic
    fun isLineBindingEnabled(): Boolean = prefs.getBoolean(KEY_LINE_BINDING, false)

    @JvmStatic
    fun currentRegionCode(): String = AppContextHolder.context.getString(R.string.shop_region_code)
}
