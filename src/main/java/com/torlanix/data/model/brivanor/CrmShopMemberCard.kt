package com.torlanix.data.model.brivanor

/** The shop's CRM member cards (tiers). */
class CrmShopMemberCard(
    @JvmField val ReturnCode: String? = null,
    @JvmField val Message: String? = null,
    @JvmField val Data: CrmShopMemberCardData? = null,
)

/** The shop's tiers, lowest first. */
class CrmShopMemberCardData(
    @JvmField val MemberCardList: List<CrmMemberTierData.TierData>? = null,
    /** The shop's tier settings; its Description explains the tiers (member level page). */
    @JvmField val MemberCardSetting: MemberCardSetting = MemberCardSetting(),
)

class MemberCardSetting(@JvmField val Description: String? = null)
