/*
 * Reacts to each VIP member load signal by publishing the repo's card store and flagging a
 * refresh. When a member module is enabled, it then saves the member data to the helper. Both
 * LiveData updates happen before any early return.
 */
package app.brivanor

import app.shopconfig.AppConfig
import shopmodule.ModuleType
import kotlinx.coroutines.flow.FlowCollector
import zonedata.MemberZoneUtils

/**
 * FlowCollector for the VIP member load signal.
 * Updates wrapperLiveData with repo.cardStore and, when a member module is enabled,
 * saves member data to helper.
 */
class VipMemberDataCollector(private val viewModel: BrivaNorViewModelV3) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        viewModel.wrapperLiveData.value = viewModel.repo.cardStore
        viewModel.refreshLiveData.value = true

        // Saving requires at least one of LocationMember or MemberModule to be enabled.
        if (!AppConfig.isModuleEnabled(ModuleType.LocationMember) &&
            !AppConfig.isModuleEnabled(ModuleType.MemberModule)
        ) {
            return
        }

        val vipMemberData = viewModel.repo.cardStore.vipMemberData ?: return
        val vipMember = vipMemberData.datum?.vipMember ?: return
        val statusTypeDef = vipMember.statusTypeDef
        // If the member or its status type is missing, or MemberZoneUtils excludes that status
        // type, nothing is saved.
        if (statusTypeDef == null || MemberZoneUtils.isExcludedStatusType(statusTypeDef)) return

        val helper = viewModel.memberHelper
        helper.saveVipMemberData(vipMemberData)

        val vipMemberInfo = vipMemberData.datum?.vipMemberInfo
        // Name and gender are saved only when member info is present. The member data itself has
        // already been saved.
        if (vipMemberInfo != null) {
            helper.saveFullName(vipMemberInfo.fullName)
            helper.saveGender(vipMemberInfo.gender)
        }
    }
}
