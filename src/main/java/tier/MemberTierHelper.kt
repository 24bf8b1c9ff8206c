package tier

import com.torlanix.data.model.brivanor.CrmMemberTierData
import com.torlanix.data.model.brivanor.CrmShopMemberCardData

/** Rules of the member's CRM tier. */
object MemberTierHelper {
    /** A tier with no end date (or the open end 9999) never expires. */
    @JvmStatic
    fun isPermanent(tier: CrmMemberTierData.TierData, cards: CrmShopMemberCardData?): Boolean =
        tier.EndDateTime.isNullOrEmpty() || tier.EndDateTime.startsWith("9999")
}
