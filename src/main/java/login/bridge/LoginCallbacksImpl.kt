/*
 * Fulfils LoginCallbacks by forwarding to the login activity's helpers and fields, shared
 * preferences, the event bus, the SMS retriever and the Facebook callback manager. Phone data and
 * the country code go to the activity's phone preferences. Member data goes to its member helper,
 * and a member id goes to the app settings preferences. Facebook activity results are tracked as
 * success or failure before the callback manager consumes them.
 */
package login.bridge

import android.content.Context
import android.content.Intent
import androidx.core.content.edit
import com.facebook.internal.CallbackManagerImpl
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.torlanix.data.model.brivanor.VipMemberDataRoot
import com.torlanix.module.login.LoginMainActivity
import cr.EventBus
import od.LoginCallbacks
import loginevents.FacebookLoginTracker
import android.app.Activity

/**
 * Implementation of [LoginCallbacks] backed by [LoginMainActivity] for storage, tracking, and SMS consent.
 */
internal class LoginCallbacksImpl(
    private val context: Context,
    private val activity: LoginMainActivity,
) : LoginCallbacks {
    override fun saveMemberData(memberData: VipMemberDataRoot) {
        activity.mMemberHelper.saveMemberData(memberData)
    }

    override fun saveCountryCode(countryCode: String) {
        val pref = activity.mLoginPhoneShareprefs.prefs
        // commit = true writes synchronously, so the value is on disk before the call returns.
        pref.edit(commit = true) { putString("com.torlanix.country.code", countryCode) }
    }

    override fun postLoginEvent(success: Boolean) {
        EventBus.getDefault().post(LoginFinishEvent(activity, success))
    }

    override fun saveCellPhone(cellPhone: String) {
        val pref = activity.mLoginPhoneShareprefs.prefs
        pref.edit(commit = true) { putString("torlaNixCellPhone", cellPhone) }
    }

    override fun updateCellPhoneList(data: ArrayList<String>) {
        // Throws NullPointerException if the activity has no login tracker yet.
        activity.loginTracker!!.setCellPhoneList(data)
    }
    override fun getRequestCode(): Int = activity.loginSource
    /**
     * Passing null as the sender lets an SMS from any number be offered for user consent.
     */
    override fun startSmsConsent() { SmsRetriever.getClient(context).startSmsUserConsent(null) }
    override fun stopFacebookTracking() {
        val trackers = activity.mFbComponent.facebookTrackers
        trackers.accessTokenTracker?.stopTracking()
        trackers.profileTracker?.stopTracking()
    }
    override fun onFacebookActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the Facebook login request code is tracked, but every result, whatever its code,
        // still reaches the callback manager below.
        if (CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode() == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                FacebookLoginTracker.getInstance().trackLoginSuccess()
            } else {
                FacebookLoginTracker.getInstance().trackLoginFailure()
            }
        }
        activity.mFbComponent.facebookTrackers.callbackManager.onActivityResult(requestCode, resultCode, data)
    }
    override fun getVersionName(): String = activity.mVersionName
    override fun performLogin(context: Context) { activity.mLoginHelper.performLogin() }
    override fun onMemberDataLoaded(memberData: VipMemberDataRoot) {
        saveMemberData(memberData)
        // The member id is the login state that config.AppConfig.isLoggedIn reads.
        val memberId = (memberData.data?.get("MemberId") as? Number)?.toLong() ?: 0L
        context.getSharedPreferences(settings.AppSettings.PREFS, Context.MODE_PRIVATE)
            .edit(commit = true) { putLong(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID, memberId) }
    }
    /**
     * Always reports a successful login to the view model; isRegisterFlow is not consulted.
     */
    override fun onLoginFinished(isRegisterFlow: Boolean) { activity.viewModel.onLoginResult(true) }
    // The product cards ask the server for their favourite state; nothing is kept here.
    override fun onFavoriteListLoaded(salePageIds: List<Long>) {}
}
