package com.torlanix.data.model.brivanor

/** How the shop computes the member's tier: a text shown on the member level page. */
class MemberTierCalculateDescription(
    @JvmField val ReturnCode: String? = null,
    @JvmField val Message: String? = null,
    @JvmField val Data: MemberTierCalculateDescriptionData? = null,
)

class MemberTierCalculateDescriptionData(@JvmField val Description: String? = null)
