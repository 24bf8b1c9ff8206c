/*
 * Stores two contract switches, CRM and member, as booleans under is_crm_enable and
 * is_member_enable in one private preferences file. Both read false until written, and writes use
 * apply. getInstance builds a new wrapper per call over the same file.
 */
package app.config

import android.content.Context

/** What the shop's contract includes ("com.torlanix.shopcontract" preferences). */
class ShopContractPrefs private constructor(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences("com.torlanix.shopcontract", Context.MODE_PRIVATE)

    var isCrmEnable: Boolean
        get() = prefs.getBoolean("is_crm_enable", false)
        set(value) = prefs.edit().putBoolean("is_crm_enable", value).apply()

    var isMemberEnable: Boolean
        get() = prefs.getBoolean("is_member_enable", false)
        set(value) = prefs.edit().putBoolean("is_member_enable", value).apply()

    companion object {
        @JvmStatic
        fun getInstance(context: Context): ShopContractPrefs = ShopContractPrefs(context)
    }
}
