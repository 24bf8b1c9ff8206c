/*
 * Handles the combined results of the post-login requests: member data, favorites, display
 * settings, the first-download present, the register and open-card presents, and the referee
 * binding. It shows a toast, notifies the login callbacks and the login manager, writes display
 * settings into AppConfig and a JSON cache, and saves referee details. Referee and first-download
 * dialogs are queued on helper.presentActionQueue as a dialog type with an optional action, and
 * present dialogs go through helper.showPresentDialog. The last entry this method queues is
 * LoginSuccess or GoToMemberSettingsPage, and the final dispatchNext call starts the chain that
 * LoginActionHandler and the dismiss actions carry on.
 */
package login.afterlogin

import android.widget.Toast
import json.GsonProvider
import api.ReturnCode
import loginevents.AuthTokenHolder
import com.torlanix.data.model.brivanor.RegistrationSettingMember
import com.torlanix.data.model.brivanor.VIPMemberDisplaySettings
import com.torlanix.data.model.brivanor.VipMemberDataRoot
import com.torlanix.data.model.brivanor.presentvalidation.DispatchFirstDownloadPresentResponse
import com.torlanix.data.model.brivanor.presentvalidation.MemberPresentValidation
import com.torlanix.data.model.referee.RefereeInsert
import com.torlanix.data.model.referee.RefereeRegisterType
import com.torlanix.graphql.api.FavoriteListQuery
import app.shopconfig.AppConfig
import favorite.FavoriteConverter
import g0.QueryResponse
import loading.LoadingIndicator
import login.afterlogin.PresentActionQueue.PresentAction
import login.afterlogin.PresentActionQueue.PresentDialogType
import login.bridge.LoginStringIds
import app.login.LoginComponent as LoginComponentImpl
import app.login.LoginComponentProvider
import login.model.LoginType
import brivanor.DataCacheWriter
import brivanor.isMemberRegisterEnabled
import brivanor.isOpenCardEnabled
import brivanor.isRegisterSettingValid
import app.prefs.DefaultPreferences
import referee.RefereeBindingResult
import refereeinfo.RefereeInfoSaver

/**
 * Built as an eight-argument function so all eight responses arrive in one call; the returned Any
 * is a placeholder and only the side effects matter.
 */
class AfterLoginDataHandler(
    private val loadingIndicator: LoadingIndicator,
    private val flowState: LoginType,
    private val helper: AfterLoginHelper
) : Function8<VipMemberDataRoot, String, QueryResponse<FavoriteListQuery.Data>, VIPMemberDisplaySettings, DispatchFirstDownloadPresentResponse, MemberPresentValidation, MemberPresentValidation, RefereeInsert, Any> {

    override fun invoke(vipMemberDataRoot: VipMemberDataRoot, s: String, favoriteList: QueryResponse<FavoriteListQuery.Data>, vipMemberDisplaySettings: VIPMemberDisplaySettings, firstDownloadResponse: DispatchFirstDownloadPresentResponse, memberRegisterPresent: MemberPresentValidation, memberOpenCardPresent: MemberPresentValidation, refereeInsert: RefereeInsert): Any {
        handleAfterLoginData(vipMemberDataRoot, favoriteList, vipMemberDisplaySettings, firstDownloadResponse, memberRegisterPresent, memberOpenCardPresent, refereeInsert)
        return Any()
    }

    private fun handleAfterLoginData(vipMemberDataRoot: VipMemberDataRoot, favoriteList: QueryResponse<FavoriteListQuery.Data>, vipMemberDisplaySettings: VIPMemberDisplaySettings, firstDownloadResponse: DispatchFirstDownloadPresentResponse, memberRegisterPresent: MemberPresentValidation, memberOpenCardPresent: MemberPresentValidation, refereeInsert: RefereeInsert) {
        // 1. Show login success Toast
        if (vipMemberDataRoot.returnCode == ReturnCode.API0001.toString()) {
            val successMessage = helper.context.resources.getString(LoginStringIds.user_login_success)
            Toast.makeText(helper.context.applicationContext, successMessage, Toast.LENGTH_SHORT).show()
        }

        // Fetched once and reused for both callbacks; when loginCallbacks is null, the member and
        // favorite notifications are skipped without error.
        val authTokenHolder = AuthTokenHolder.get()

        // 2. Notify app about memberData loaded
        authTokenHolder.loginCallbacks?.onMemberDataLoaded(vipMemberDataRoot)
        (LoginComponentProvider.loginComponent as LoginComponentImpl).loginManager.onLogin()

        // 3. Notify app about favoriteList loaded
        favoriteList.data?.let {
            // The converter can return null, and in that case the favorites callback is not
            // called.
            val favorites = FavoriteConverter.convert(it.favorite)
            if (favorites != null) {
                authTokenHolder.loginCallbacks?.onFavoriteListLoaded(favorites)
            }
        }

        // 4. Update the vip member setting cache
        vipMemberDisplaySettings.data?.let {
            // These lines are skipped when data is null, so AppConfig keeps its earlier values,
            // but the full response is still cached on the next step.
            AppConfig.setEnableMembershipCard(it.isEnableMembershipCard)
            AppConfig.setWalletSettingData(it.walletSettingData)
            AppConfig.setEnableStampPoint(it.isEnableStampPoint)
            AppConfig.setEnableStoredValue(it.isEnableStoredValue)
        }
        // The whole response is serialized to JSON under a fixed key, even when its data is null.
        DataCacheWriter().save("com.torlanix.brivanor.v2.memberzonedatasaver.vipmemberdisplaysettings", GsonProvider.gson.toJson(vipMemberDisplaySettings))

        // 5. Save referee information
        val locationName = refereeInsert.data?.locationName
        val name = refereeInsert.data?.name
        // Both values must be non-empty; for example, name "A" with a null location saves nothing.
        if (!locationName.isNullOrEmpty() && !name.isNullOrEmpty()) {
            val employeeReferralCode = RefereeInfoSaver(helper.context)
            employeeReferralCode.setLocationName(refereeInsert.data?.locationName)
            employeeReferralCode.setName(refereeInsert.data?.name)
        }

        // Only API0001 and API0008 queue a referral dialog; any other code, including one that
        // from cannot match, queues nothing.
        val returnCodeEnum = ReturnCode.from(refereeInsert.returnCode)
        when (returnCodeEnum) {
            ReturnCode.API0001 -> {
                val dialogType = PresentDialogType.EmployeeReferralCode
                // A missing registerType falls back to RefereeRegisterType.None.
                val bindingResult = RefereeBindingResult(true, registerType = refereeInsert.data?.registerType ?: RefereeRegisterType.None)
                helper.presentActionQueue.enqueue(Pair(dialogType, PresentAction.WrapperPresentAction(bindingResult, helper::showEmployeeReferralCodeBindingResult)))
            }

            ReturnCode.API0008 -> {
                val dialogType = PresentDialogType.EmployeeReferralCode
                // Missing names become empty strings, so the binding result always gets non-null
                // text.
                val bindingResult = RefereeBindingResult(false, refereeInsert.data?.locationName ?: "", refereeInsert.data?.name ?: "")
                helper.presentActionQueue.enqueue(Pair(dialogType, PresentAction.WrapperPresentAction(bindingResult, helper::showEmployeeReferralCodeBindingResult)))
            }

            else -> {}
        }

        // 6. Show member present dialog
        helper.showPresentDialog(PresentDialogType.RegisterPresentDialog, memberRegisterPresent)

        // 7. Show first download dialog
        if (firstDownloadResponse.returnCode == ReturnCode.API0001.toString()) {
            // commit writes synchronously, so the first-download flags are stored before the
            // dialogs below can run.
            val canAutoDrawEditor = DefaultPreferences.get(helper.context).edit()
            canAutoDrawEditor.putBoolean("com.cytero.is.firstdownload.can.auto.draw", true)
            canAutoDrawEditor.commit()
            val preferences = DefaultPreferences.get(helper.context)
            if (firstDownloadResponse.returnCode == ReturnCode.API0001.toString()) {
                val cyteRoEditor = preferences.edit()
                cyteRoEditor.putBoolean("com.cytero.is.firstdownload.picked", true)
                cyteRoEditor.commit()
                val couponEditor = preferences.edit()
                couponEditor.putBoolean("com.coupon.is.firstdownload.picked", true)
                couponEditor.commit()
            }
            val data = firstDownloadResponse.data
            val cyteRoList = data?.cyteRoList
            // A non-empty cyteRo list queues the coupon dialog. Otherwise a non-empty coupon list
            // queues it. Otherwise data.present is shown as the V2 dialog. Null data shows
            // nothing.
            if (data == null || cyteRoList == null || cyteRoList.isEmpty()) {
                val couponList = data?.couponList
                if (data == null || couponList == null || couponList.isEmpty()) {
                    if (data != null) {
                        data.present?.let { present: MemberPresentValidation ->
                            helper.showPresentDialog(PresentDialogType.FirstDownloadCouponV2Dialog, present)
                        }
                    }
                } else {
                    helper.presentActionQueue.enqueue(Pair(PresentDialogType.FirstDownloadCouponDialog, null))
                }
            } else {
                helper.presentActionQueue.enqueue(Pair(PresentDialogType.FirstDownloadCouponDialog, null))
            }
        }

        // 8. Show open card dialog
        helper.showPresentDialog(PresentDialogType.OpenCardV2PresentDialog, memberOpenCardPresent)

        // 9. Check last action for open flow/register flow
        val memberSetting: RegistrationSettingMember? = RegistrationSettingHolder.registrationSetting
        // Example: a register flow that is not an open flow, with a valid setting where open card
        // is enabled but member register is not, queues GoToMemberSettingsPage; a null or invalid
        // setting queues LoginSuccess.
        if (!flowState.isOpenFlow() && flowState.isRegisterFlow() && isRegisterSettingValid(memberSetting)
            && (isMemberRegisterEnabled(memberSetting) || isOpenCardEnabled(memberSetting))
        ) {
            helper.presentActionQueue.enqueue(Pair(PresentDialogType.GoToMemberSettingsPage, null))
        } else {
            helper.presentActionQueue.enqueue(Pair(PresentDialogType.LoginSuccess, null))
        }
        // Loading is hidden only after every entry is queued, and dispatchNext then starts the
        // queue from its first entry.
        loadingIndicator.hide()

        // 10. Dispatch next card
        helper.presentActionQueue.dispatchNext()
    }
}
