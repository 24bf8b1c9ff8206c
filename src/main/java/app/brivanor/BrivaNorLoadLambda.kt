/*
 * Decides on each load event whether the fragment must open the card or refresh. The open-card
 * checks run only when connected, with no bundle, and when stored loyalty info does not hide VIP
 * info; a check that fires calls navigateToOpenCard and returns before the refresh. Otherwise LINE
 * binding is triggered, the carrier-code flag is set and refreshBrivaNor runs.
 */
package app.brivanor

import com.torlanix.brivanor.v3.BrivaNorFragmentV3
import app.shopconfig.AppConfig
import shopmodule.ModuleType
import models.MemberZoneLoadEvent
import util.NetworkUtils
import app.membersetting.VipStatusType

class BrivaNorLoadLambda(private val fragment: BrivaNorFragmentV3) :
    (MemberZoneLoadEvent) -> Unit {
    override fun invoke(eVent: MemberZoneLoadEvent) {
        if (NetworkUtils.isConnected(fragment.context)) {
            if (fragment.bundle == null) {
                val vipMemberDisplaySettings = fragment.viewModel.repo.cardStore.loyaltyPointInfo
                // A missing loyalty info object or missing Data counts as showing VIP info, so the
                // checks still run.
                if (vipMemberDisplaySettings == null || vipMemberDisplaySettings.Data == null || vipMemberDisplaySettings.Data.IsShowVipMemberInfo) {
                    if (AppConfig.isModuleEnabled(ModuleType.MemberModule)) {
                        if (fragment.viewModel.memberHelper.typeDef.isEmpty()) {
                            fragment.navigateToOpenCard()
                            return
                        }
                    }

                    // && binds tighter than ||, so either a MemberModule member of Normal type or
                    // a LocationMember shop whose type is not LocationVip goes to open the card.
                    if (AppConfig.isModuleEnabled(ModuleType.MemberModule) && fragment.viewModel.memberHelper.typeDef.equals(VipStatusType.Normal.getName(), ignoreCase = true) ||
                        AppConfig.isModuleEnabled(ModuleType.LocationMember) && !fragment.viewModel.memberHelper.typeDef.equals(VipStatusType.LocationVip.getName(), ignoreCase = true)
                    ) {
                        fragment.navigateToOpenCard()
                        return
                    }

                    // The redirect happens only when the saved key is present and true.
                    if (fragment.viewModel.repo.dataSaver.getPreferences().contains("com.torlanix.brivanor.v2.memberzonedatasaver.openflowcheckmemberinfo") &&
                        fragment.viewModel.repo.dataSaver.getPreferences().getBoolean("com.torlanix.brivanor.v2.memberzonedatasaver.openflowcheckmemberinfo", false)
                    ) {
                        fragment.navigateToOpenCard()
                        return
                    }
                }
            }
        }

        fragment.viewModel.triggerLineBinding()
        // Any null along the chain, or an empty code, leaves isCarrierCodeSet false.
        fragment.isCarrierCodeSet = !fragment.viewModel.repo.cardStore.vipMemberData?.datum?.vipMemberInfo?.carrierCode.isNullOrEmpty()
        fragment.refreshBrivaNor()
    }
}
