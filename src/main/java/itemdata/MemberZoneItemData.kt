package itemdata

import com.torlanix.data.model.brivanor.VIPMemberDisplaySettingsData
import com.torlanix.data.model.promotion.discount.PromotionDiscount
import items.MemberZoneDataItem

// The member zone list's rows (BrivaNorAdapter).

/** The orders waiting to ship, shipping and delivered. */
class DeliveryCountData(val waitForShipping: Int, val shipping: Int, val delivery: Int) : MemberZoneDataItem

/** The dashboard's entries, picked by the display settings. */
class MemberZoneDashboardData(
    val settings: VIPMemberDisplaySettingsData,
    val memberCardEnabled: Boolean,
    val walletManageAction: () -> Unit,
) : MemberZoneDataItem

/** The loyalty and stamp points row, with the favourite store (BrivaNorInfoViewHolder). */
class MemberZoneLoyaltyInfoData(
    val loyaltyPoint: Int?,
    val displaySettings: VIPMemberDisplaySettingsData,
    val pointsToDollars: java.math.BigDecimal?,
    val isStickerPointEnabled: Boolean,
    val stampPoint: Int?,
    val vipMemberInfo: com.torlanix.data.model.brivanor.VipMemberData.Info?,
) : MemberZoneDataItem

/** The shop's promotions for the member's tier. */
class PromotionDiscountData(val title: String, val subtitle: String, val discountData: PromotionDiscount) : MemberZoneDataItem

/** A plain information row (InfoViewHolder): a title, subtitle, icon text and hint; a tap runs [onClick]. */
class CommonItem(
    val title: String?,
    val subtitle: String? = null,
    val icon: String? = null,
    val hint: String? = null,
    val onClick: ((android.content.Context) -> Unit)? = null,
) : MemberZoneDataItem

/** The blank space at the list's end. */
class FooterItem : MemberZoneDataItem

/** A row the footer size counts up to. */
class MemberZoneSpecialItem : MemberZoneDataItem
