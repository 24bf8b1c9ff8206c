package itemdata

import com.torlanix.data.model.brivanor.VIPMemberDisplaySettingsData
import com.torlanix.data.model.promotion.discount.PromotionDiscount
import items.MemberZoneDataItem

// The member zone list's rows (BrivaNorAdapter, issue #16 gaps).

/** The orders waiting to ship, shipping and delivered. */
class DeliveryCountData(val waitForShipping: Int, val shipping: Int, val delivery: Int) : MemberZoneDataItem

/** The dashboard's entries, picked by the display settings. */
class MemberZoneDashboardData(
    val settings: VIPMemberDisplaySettingsData,
    val memberCardEnabled: Boolean,
    val walletManageAction: () -> Unit,
) : MemberZoneDataItem

/** The loyalty and stamp points row. */
class MemberZoneLoyaltyInfoData : MemberZoneDataItem

/** The shop's promotions for the member's tier. */
class PromotionDiscountData(val title: String, val subtitle: String, val discountData: PromotionDiscount) : MemberZoneDataItem

/** A plain information row. */
class CommonItem : MemberZoneDataItem

/** The blank space at the list's end. */
class FooterItem : MemberZoneDataItem

/** A row the footer size counts up to. */
class MemberZoneSpecialItem : MemberZoneDataItem
