package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/**
 * What the VIP member pages show: membership card, stored value, stamp points and the wallet,
 * and whether info security (screenshot detection) is enforced.
 */
class VIPMemberDisplaySettingsData @JvmOverloads constructor(
    @SerializedName("IsEnableMembershipCard") val isEnableMembershipCard: Boolean = false,
    @SerializedName("IsEnableStoredValue") val isEnableStoredValue: Boolean = false,
    @SerializedName("IsEnableStampPoint") val isEnableStampPoint: Boolean = false,
    @SerializedName("WalletSetting") val walletSettingData: WalletSettingData? = null,
    @SerializedName("IsInfoSecurityEnable") val IsInfoSecurityEnable: Boolean = false,
    /** The member zone's loyalty points row. */
    @SerializedName("IsShowLoyaltyPointInfo") val IsShowLoyaltyPointInfo: Boolean = false,
    @SerializedName("IsShowPointsToDollars") val isShowPointsToDollars: Boolean = false,
    @SerializedName("IsEnableFavoriteLocation") val IsEnableFavoriteLocation: Boolean = false,
) {
    /** Whether the coupon centre shows coupons for points. */
    @SerializedName("IsShowPointExchangeCyteRo")
    var IsShowPointExchangeCyteRo: Boolean = false

    /** The member zone dashboard's e-voucher entry. */
    @SerializedName("IsEnableEVoucher")
    var IsEnableEVoucher: Boolean = false

    /** The member zone dashboard's outer trades record entry. */
    @SerializedName("IsShowOuterTradesHistory")
    var isShowOuterTradesHistory: Boolean = false

    /** Whether the zone shows the VIP member info; missing counts as shown (BrivaNorLoadLambda). */
    @SerializedName("IsShowVipMemberInfo")
    var IsShowVipMemberInfo: Boolean = true

    /** Whether the spending detail shows the tier's spending row (ConsumeDetailClickListener). */
    @SerializedName("IsShowTierTradesSum")
    var IsShowTierTradesSum: Boolean = false
}

/** The shop's wallet settings: whether the wallet is enabled. */
class WalletSettingData(
    @SerializedName("IsEnabled") val isEnabled: Boolean = false,
)
