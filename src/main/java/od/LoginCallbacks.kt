package od

import android.content.Context
import android.content.Intent
import com.torlanix.data.model.brivanor.VipMemberDataRoot

/**
 * What the login screens ask of the login activity: storing the member and phone, tracking,
 * SMS consent and the Facebook session.
 */
interface LoginCallbacks {
    fun saveMemberData(memberData: VipMemberDataRoot)
    fun saveCountryCode(countryCode: String)
    fun postLoginEvent(success: Boolean)
    fun saveCellPhone(cellPhone: String)
    fun updateCellPhoneList(data: ArrayList<String>)
    fun getRequestCode(): Int
    fun startSmsConsent()
    fun stopFacebookTracking()
    fun onFacebookActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun getVersionName(): String
    fun performLogin(context: Context)
    /** The member's data read after a login: the app keeps it and marks the member logged in. */
    fun onMemberDataLoaded(memberData: VipMemberDataRoot)
    /** The after-login steps are over; [isRegisterFlow] when the login was a new registration. */
    fun onLoginFinished(isRegisterFlow: Boolean)
    /** The member's favourite sale pages read after a login. */
    fun onFavoriteListLoaded(salePageIds: List<Long>)
    /** The shop the login runs for (OnLoginClickListener). */
    fun getShopId(): Int = app.shopconfig.AppConfig.getShopId()
    /** The member's phone and country code after a registration (LoginSuccessCallback). */
    fun onCellPhoneUpdated(cellPhone: String) = saveCellPhone(cellPhone)
    fun onCountryCodeUpdated(countryCode: String) = saveCountryCode(countryCode)
}
