package com.torlanix.data.model.brivanor

/** The member's CRM tier: its card id, tier name and level. */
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
        /** The tier's text (the member level page; the shop's tier list, GetShopMemberCardInfo). */
        @JvmField val Description: String? = null,
        /** What keeps the tier (its first condition's amount). */
        @JvmField val RenewConditionList: ArrayList<MemberRenewCondition>? = null,
        @JvmField val isSpecificItemLevel: Boolean? = null,
        @JvmField val isHiddenLevel: Boolean? = null,
        /** The member's spending counted for the tier (GetMemberTier). */
        @JvmField val DailySummary: TierDailySummary = TierDailySummary(),
        @JvmField val TradesSumEndDateTime: com.torlanix.data.model.gson.TorlanixDate? = null,
    )
}

/** The spending counted for the member's tier and when it was last summed. */
class TierDailySummary(
    @JvmField val UpdatedDate: String? = null,
    @JvmField val TradesSum: java.math.BigDecimal? = null,
)

/** One condition for keeping a tier: the amount to spend. */
class MemberRenewCondition(@JvmField val Value: java.math.BigDecimal? = null)
