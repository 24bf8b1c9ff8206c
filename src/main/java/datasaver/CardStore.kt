package datasaver

import app.brivanor.model.MemberPersonalInfo
import com.torlanix.data.model.brivanor.CrmMemberTierData
import com.torlanix.data.model.brivanor.CrmShopMemberCard
import com.torlanix.data.model.brivanor.MemberLocationTradesSummaryRoot
import com.torlanix.data.model.brivanor.MemberTierCalculateDescription
import com.torlanix.data.model.brivanor.PresentStatus
import com.torlanix.data.model.brivanor.ShippingStatusData
import com.torlanix.data.model.brivanor.TotalBalancePointReturnCode
import com.torlanix.data.model.brivanor.VIPMemberDisplaySettings
import com.torlanix.data.model.brivanor.VIPMemberDisplaySettingsData
import com.torlanix.data.model.brivanor.VipMemberData
import com.torlanix.data.model.brivanor.VipMemberDisplayLink
import com.torlanix.data.model.promotion.discount.PromotionDiscount
import models.OpenCardV2Status

/**
 * What the member zone's calls answered: step 1's answers are kept by their type,
 * step 2 fills the default card's points, promotions and the loyalty points.
 */
class CardStore {
    var personalInfo = MemberPersonalInfo()
    val memberPersonalInfoWrapper: MemberPersonalInfo get() = personalInfo
    var vipMemberData: VipMemberData? = null
    var displaySettings = VIPMemberDisplaySettingsData()
    val loyaltyPointInfo: LoyaltyPointInfo get() = LoyaltyPointInfo(displaySettings)
    var crmMemberTierData: CrmMemberTierData? = null
    var crmShopMemberCard: CrmShopMemberCard? = null
    var tradesSummary: MemberLocationTradesSummaryRoot? = null
    var tierDescription: MemberTierCalculateDescription? = null
    var shippingStatus: ShippingStatusData? = null
    var customLinks: VipMemberDisplayLink? = null
    var presentStatus: PresentStatus? = null
    var promotionDiscount: PromotionDiscount? = null
    var totalBalancePoint: TotalBalancePointReturnCode.Data? = null
    var openCardV2Status: OpenCardV2Status? = null

    /** Keeps each of step 1's answers by its type. */
    fun saveAll(results: List<Any?>) {
        for (result in results) {
            when (result) {
                is MemberPersonalInfo -> personalInfo = result
                is VipMemberData -> vipMemberData = result
                is VIPMemberDisplaySettings -> result.data?.let { displaySettings = it }
                is CrmMemberTierData -> {
                    crmMemberTierData = result
                    // The promotion row's "more" reads the card id from this cache (PromotionBackInStockClickListener).
                    DataCacheWriter.write("com.torlanix.brivanor.v2.memberzonedatasaver.crmmembertierdata", json.GsonProvider.gson.toJson(result))
                }
                is CrmShopMemberCard -> crmShopMemberCard = result
                is MemberLocationTradesSummaryRoot -> tradesSummary = result
                is MemberTierCalculateDescription -> tierDescription = result
                is ShippingStatusData -> shippingStatus = result
                is VipMemberDisplayLink -> customLinks = result
                is PresentStatus -> if (presentStatus == null || result.Data?.EnablePresentBtn == true) presentStatus = result
            }
        }
    }

    /** The display settings as the loyalty-point switch reads them. */
    class LoyaltyPointInfo(@JvmField val Data: VIPMemberDisplaySettingsData)

    // ---- LINE binding's second form ----

    /** The VIP record as the LINE bound-state check reads it (MemberBoundLineStateLaunch). */
    val vipMemberDataRoot: VipMemberData? get() = vipMemberData

    /** Whether the member's LINE is bound, from the last check (LineBindingCollector). */
    var isLineBound = false

    /** The last LINE bound-state check failed (MemberBoundLineStateLaunch). */
    var isBoundLineStateFailed = false

    /** The LINE joining reward (LineJoiningRewardLoader, LineJoiningRewardCollector). */
    var lineJoiningReward: com.torlanix.data.model.brivanor.LineJoiningRewardInfoData? = null
    var lineJoiningRewardInfoData: com.torlanix.data.model.brivanor.LineJoiningRewardInfoData? = null
}
