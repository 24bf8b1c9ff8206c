package com.torlanix.data.model.brivanor

/** The member's CRM tier (issue #16): its card id, tier name and level. */
class CrmMemberTierData(
    @JvmField val ReturnCode: String? = null,
    @JvmField val Message: String? = null,
    @JvmField val Data: TierData? = null,
) {
    class TierData(
        @JvmField val MemberCardId: Long = 0,
        @JvmField val MemberCardName: String? = null,
        @JvmField val MemberCardLevel: Int = 0,
        @JvmField val EndDateTime: String? = null,
        /** The tier's card picture (the member zone's card row). */
        @JvmField val MemberCardImagePath: String? = null,
    )
}
