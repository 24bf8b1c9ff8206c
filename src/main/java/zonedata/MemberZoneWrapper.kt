package zonedata

import com.torlanix.data.model.brivanor.CrmMemberTierData

/** What the member zone's mapper reads of the member calls: the CRM tier read. */
class MemberZoneWrapper(val crmTierData: CrmMemberTierData?)
