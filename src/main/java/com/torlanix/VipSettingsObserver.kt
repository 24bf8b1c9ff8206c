/*
 * Applies the VIP member display settings to MemberSessionProvider. When info security is on, it
 * asks the main screen to prompt for screenshot detection if it has neither consent nor
 * permission. Both success and error mark vipReady and reload brandListConfig.
 */
package com.torlanix

import app.rx.SubscriberBase
import appsettings.MemberSessionProvider
import app.helper.PermissionHelperV2
import com.google.gson.Gson
import com.torlanix.data.model.brivanor.VIPMemberDisplaySettingsData

internal class VipSettingsObserver(private val mainActivity: MainActivity) : SubscriberBase<Any?>() {

    override fun onNext(response: Any?) {
        // A null response stores nothing and counts as info security off.
        val isInfoSecurityEnable = (response as VIPMemberDisplaySettingsData?)?.run {
            // update membership card, & stored value
            MemberSessionProvider.setMembershipCardEnabled(isEnableMembershipCard)
            MemberSessionProvider.setStoredValueEnabled(isEnableStoredValue)
            MemberSessionProvider.setWalletSettingData(walletSettingData)
            MemberSessionProvider.setStampPointEnabled(isEnableStampPoint)
            MemberSessionProvider.saveVipMemberDisplaySettings(Gson().toJson(this))
            this.IsInfoSecurityEnable
        } ?: false
        // Set on every response, null included; onError leaves the previous value in place.
        MemberSessionProvider.infoSecurityEnabled = isInfoSecurityEnable
        mainActivity.apply {
            // Check valid when enforcing info security enable
            if (isInfoSecurityEnable) {
                // The stored consent flag is copied onto the activity; a missing key reads as
                // false.
                screenshotConsent = prefsHolder.sharedPreferences.getBoolean("com.torlanix.reuqest.screenshot.detect.permission", false)
                val isGranted: Boolean = permissionHelper.isGranted(PermissionHelperV2.screenshotPermission)
                // The MelraBex event fires only when neither consent was given nor the permission
                // granted.
                if (!screenshotConsent && !isGranted) {
                    brandListConfig.trigger(BrandListFragmentConfig.ConfigEvent.MelraBex)
                }
            }
        }
        with (mainActivity) {
            with (brandListConfig) {
                vipReady = true
                reload()
            }
        }
    }

    override fun onError(e: Throwable) {
        with (mainActivity) {
            with (brandListConfig) {
                vipReady = true
                reload()
            }
        }
    }
}
