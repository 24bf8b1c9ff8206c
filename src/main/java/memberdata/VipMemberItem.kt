package memberdata

import com.torlanix.data.model.brivanor.CrmMemberTierData
import com.torlanix.data.model.brivanor.VIPMemberDisplaySettingsData
import com.torlanix.data.model.brivanor.VipMemberData

/**
 * The member zone's member as its card shows it: the employee the member is; for
 * the spending detail (ConsumeDetailClickListener) the VIP record with its spending
 * ([containerData]), the CRM tier and the display settings; [isCrmMember] when the shop's CRM is on.
 */
class VipMemberItem(
    val employee: Employee,
    val containerData: VipMemberData? = null,
    val crmMemberTier: CrmMemberTierData.TierData? = null,
    val displaySettings: VIPMemberDisplaySettingsData? = null,
    private val isCrm: Boolean = false,
) : items.MemberZoneDataItem {
    class Employee(val employeeName: String?, val employeeCode: String?, val employeeReferralCode: String?)

    fun isCrmMember(): Boolean = isCrm
}
