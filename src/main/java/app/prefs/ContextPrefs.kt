package app.prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The logged-in member's saved profile: status type, name, gender, phone, default
 * card, kept under the `com.login.member.*` keys of [PreferenceFile.BrivaNor]. The login saves
 * the member into it ([saveMemberData]); the member zone reads and updates it.
 */
class ContextPrefs(val context: Context) {
    val sharedPreferences: SharedPreferences = SharedPreferencesProvider.getPreferences(context, PreferenceFile.BrivaNor)

    val typeDef: String
        get() = sharedPreferences.getString("com.login.member.typedef", "") ?: ""

    fun saveVipMemberData(data: com.torlanix.data.model.brivanor.VipMemberData) {
        sharedPreferences.edit().putString("com.login.member.typedef", data.datum?.vipMember?.statusTypeDef ?: "").apply()
    }

    /** Keeps the logged-in member's type, name, phone and country code from the login's member data. */
    fun saveMemberData(memberData: com.torlanix.data.model.brivanor.VipMemberDataRoot) {
        val data = memberData.data ?: return
        sharedPreferences.edit()
            .putString("com.login.member.typedef", data["StatusTypeDef"] as? String ?: "")
            .putString("com.login.member.fullname", data["Name"] as? String ?: "")
            .putString("com.login.member.cellphone", data["CellPhone"] as? String ?: "")
            .putString("com.login.member.country.code", data["CountryCode"] as? String ?: "")
            .apply()
    }

    fun saveFullName(name: String?) = sharedPreferences.edit().putString("com.login.member.fullname", name ?: "").apply()

    fun saveGender(gender: String?) = sharedPreferences.edit().putString("com.login.member.gender", gender ?: "").apply()

    /** The member's shop card from the last VIP read (member barcode dialog). */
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

    // ---- What the member zone's LINE bind call sends (BindLineMemberLaunch) ----

    fun cellPhone(): String? = sharedPreferences.getString("com.login.member.cellphone", "")

    fun countryCode(): String? = sharedPreferences.getString("com.login.member.country.code", "")

    fun getMemberCountryProfileId(): Long = sharedPreferences.getString("com.login.member.country.profile.id", "")?.toLongOrNull() ?: 0L

    /** The member's preferences (LineJoiningRewardLoader's pop-up flag). */
    val prefs: SharedPreferences get() = sharedPreferences

    /** The member's VIP items from the last read (memberitem.VipMemberItemHandler). */
    var vipMemberItems: List<com.torlanix.data.model.brivanor.VipMemberItemCommon>? = null
}
