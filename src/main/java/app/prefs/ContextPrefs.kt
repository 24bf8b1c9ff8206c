package app.prefs

import android.content.Context
import android.content.SharedPreferences

/** The logged-in member's saved profile (issue #16 gap): status type, name, gender, default card. */
class ContextPrefs(val context: Context) {
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("com.torlanix.brivanor.member", Context.MODE_PRIVATE)

    val typeDef: String
        get() = sharedPreferences.getString("com.login.member.typedef", "") ?: ""

    fun saveVipMemberData(data: com.torlanix.data.model.brivanor.VipMemberData) {
        sharedPreferences.edit().putString("com.login.member.typedef", data.datum?.vipMember?.statusTypeDef ?: "").apply()
    }

    fun saveFullName(name: String?) = sharedPreferences.edit().putString("com.login.member.fullname", name ?: "").apply()

    fun saveGender(gender: String?) = sharedPreferences.edit().putString("com.login.member.gender", gender ?: "").apply()

    /** The member's shop card from the last VIP read (member barcode dialog, issue #16 gap). */
    var memberCard: com.torlanix.data.model.brivanor.VipShopMemberCard? = null
        private set

    fun setMemberCard(card: com.torlanix.data.model.brivanor.VipShopMemberCard?) {
        memberCard = card
    }

    /** Keeps the card's code and barcode type where the member barcode dialog reads them. */
    fun saveMemberCard(card: com.torlanix.data.model.brivanor.VipShopMemberCard?) {
        if (card == null) return
        SharedPreferencesProvider.getPreferences(context, PreferenceFile.BrivaNor).edit()
            .putString("com.login.member.barcode", card.code ?: "")
            .putString("com.login.member.barcodetype", card.barcodeType ?: "")
            .apply()
    }

    // ---- What the member zone's LINE bind call sends (issue #16 gap: BindLineMemberLaunch) ----

    fun cellPhone(): String? = sharedPreferences.getString("com.login.member.cellphone", "")

    fun countryCode(): String? = sharedPreferences.getString("com.login.member.countrycode", "")

    fun getMemberCountryProfileId(): Long = sharedPreferences.getLong("com.login.member.countryprofileid", 0L)

    /** The member's preferences (LineJoiningRewardLoader's pop-up flag). */
    val prefs: SharedPreferences get() = sharedPreferences

    /** The member's VIP items from the last read (memberitem.VipMemberItemHandler). */
    var vipMemberItems: List<com.torlanix.data.model.brivanor.VipMemberItemCommon>? = null
}
