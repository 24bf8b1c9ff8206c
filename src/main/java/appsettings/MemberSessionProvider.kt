package appsettings

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import app.callbacks.AppContextHolder
import com.google.gson.Gson
import com.torlanix.data.model.brivanor.WalletSettingData
import com.torlanix.R

/**
 * Shop and member settings of the current session, kept in the "com.torlanix.member.session"
 * preferences. The region comes from the build's `shop_region_code` resource.
 */
object MemberSessionProvider {
    private const val PREFS = "com.torlanix.member.session"
    private const val KEY_LINE_BINDING = "com.torlanix.member.session.lineBindingEnabled"
    private const val KEY_THEME_COLOR = "com.torlanix.member.session.themeColorCode"
    private const val KEY_MEMBERSHIP_CARD = "com.torlanix.member.session.membershipCardEnabled"
    private const val KEY_STORED_VALUE = "com.torlanix.member.session.storedValueEnabled"
    private const val KEY_STAMP_POINT = "com.torlanix.member.session.stampPointEnabled"
    private const val KEY_WALLET_SETTING = "com.torlanix.member.session.walletSettingData"
    private const val KEY_VIP_DISPLAY_SETTINGS = "com.torlanix.member.session.vipMemberDisplaySettings"
    private const val KEY_INFO_SECURITY = "com.torlanix.member.session.infoSecurityEnabled"

    private val prefs: SharedPreferences
        get() = AppContextHolder.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** The shop's theme colour code, null until the shop settings have stored one. */
    @JvmStatic
    val themeColorCode: MutableLiveData<String?> by lazy {
        MutableLiveData<String?>(prefs.getString(KEY_THEME_COLOR, null))
    }

    @JvmStatic
    fun isLineBindingEnabled(): Boolean = prefs.getBoolean(KEY_LINE_BINDING, false)

    /** The backend environment of this build (string resource `shop_environment`: "prod", or "qa" for a QA build). */
    @JvmStatic
    val environment: String
        get() = AppContextHolder.context.getString(R.string.shop_environment)

    @JvmStatic
    fun currentRegionCode(): String = AppContextHolder.context.getString(R.string.shop_region_code)

    @JvmStatic
    fun setMembershipCardEnabled(enabled: Boolean) = prefs.edit().putBoolean(KEY_MEMBERSHIP_CARD, enabled).apply()

    @JvmStatic
    fun setStoredValueEnabled(enabled: Boolean) = prefs.edit().putBoolean(KEY_STORED_VALUE, enabled).apply()

    @JvmStatic
    fun setStampPointEnabled(enabled: Boolean) = prefs.edit().putBoolean(KEY_STAMP_POINT, enabled).apply()

    @JvmStatic
    fun isStampPointEnabled(): Boolean = prefs.getBoolean(KEY_STAMP_POINT, false)

    /** Stores the shop's wallet settings as JSON (removed when [data] is null). */
    @JvmStatic
    fun setWalletSettingData(data: WalletSettingData?) =
        prefs.edit().putString(KEY_WALLET_SETTING, data?.let { Gson().toJson(it) }).apply()

    /** Stores the VIP member display settings, as the JSON [json]. */
    @JvmStatic
    fun saveVipMemberDisplaySettings(json: String) = prefs.edit().putString(KEY_VIP_DISPLAY_SETTINGS, json).apply()

    /** Info security (screenshot detection) is enforced for member pages. */
    @JvmStatic
    var infoSecurityEnabled: Boolean
        get() = prefs.getBoolean(KEY_INFO_SECURITY, false)
        set(value) = prefs.edit().putBoolean(KEY_INFO_SECURITY, value).apply()

    /** Whether the shop shows the membership card (the member zone's card calls). */
    fun isMembershipCardEnabled(): Boolean = prefs.getBoolean(KEY_MEMBERSHIP_CARD, false)

    /** The shop's wallet settings stored by [setWalletSettingData] (the scanner's URL codes). */
    @JvmStatic
    fun walletSettingData(): WalletSettingData? =
        prefs.getString(KEY_WALLET_SETTING, null)?.let { Gson().fromJson(it, WalletSettingData::class.java) }
}
