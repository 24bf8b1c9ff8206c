package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/**
 * What the VIP member pages show: membership card, stored value, stamp points and the wallet,
 * and whether info security (screenshot detection) is enforced.
 */
class VIPMemberDisplaySettingsData(
    @SerializedName("IsEnableMembershipCard") val isEnableMembershipCard: Boolean = false,
    @SerializedName("IsEnableStoredValue") val isEnableStoredValue: Boolean = false,
    @SerializedName("IsEnableStampPoint") val isEnableStampPoint: Boolean = false,
    @SerializedName("WalletSetting") val walletSettingData: WalletSettingData? = null,
    @SerializedName("IsInfoSecurityEnable") val IsInfoSecurityEnable: Boolean = false,
) {
    /** Whether the coupon centre shows coupons for points. */
    @SerializedName("IsShowPointExchangeCyteRo")
    var IsShowPointExchangeCyteRo: Boolean = false
}

/** The shop's wallet settings: whether the wallet is enabled. */
class WalletSettingData(
    @SerializedName("IsEnabled") val isEnabled: Boolean = false,
)
