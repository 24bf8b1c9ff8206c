/*
 * Maps member-zone data items to RecyclerView rows, choosing one of ten holder kinds per item.
 * getItemViewType turns an item's runtime class into a CardType value, onCreateViewHolder turns
 * that value back into a CardType and inflates the matching layout and holder, and
 * onBindViewHolder hands the item to the holder. The items list and both click callbacks are set
 * from outside, and the callbacks are read only when a click happens.
 */
package app.brivanor

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import util.DimensionUtils
import itemdata.CommonItem
import itemdata.DeliveryCountData
import itemdata.FooterItem
import itemdata.MemberZoneDashboardData
import itemdata.MemberZoneLoyaltyInfoData
import itemdata.MemberZoneSpecialItem
import itemdata.PromotionDiscountData
import memberdata.VipMemberItem
import items.CardItem
import items.MemberZoneDataItem
import zoneitems.BrivaNorItem as MemberZoneSimpleItem
import models.MemberSettingV2Data
import app.callbacks.LayoutRes
import app.util.LayoutInflaterProvider
import app.ui.shared.DeliveryCountViewHolder
import app.ui.shared.MemberController
import viewholders.MemberSettingV2ViewHolder
import app.ui.shared.BrivaNorDashboardViewHolder
import viewholders.MemberZoneSimpleViewHolder
import app.ui.shared.PlaceholderViewHolder

@StabilityInferred(parameters = 0)
class BrivaNorAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Position of the first MemberZoneSpecialItem, or -1 if there is none
    val footerSize: Int
        get() {
            // indexOfFirst scans from the start on every read, e.g. [CardItem, VipMemberItem,
            // MemberZoneSpecialItem] gives 2.
            val index = items.indexOfFirst { it is MemberZoneSpecialItem }
            return index
        }

    /**
     * Assigning a new list does not notify RecyclerView by itself; whoever assigns it must also
     * call a notify method, or rows go stale or positions go out of range.
     */
    var items: List<MemberZoneDataItem> = emptyList()
    var onSimpleItemClick: ((MemberZoneSimpleItem) -> Unit)? = null
    var onItemClick: ((ShoppingCartV2ActivityConfig) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    /**
     * Branches are tried in order, so an item matching more than one type takes the first; any
     * class not listed is shown as Simple.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is CardItem -> CardType.Card.value
        is VipMemberItem -> CardType.SmallCard.value
        is DeliveryCountData -> CardType.TelriNex.value
        is MemberZoneDashboardData -> CardType.Dashboard.value
        is MemberZoneLoyaltyInfoData -> CardType.LoyaltyInfo.value
        is MemberZoneSimpleItem -> CardType.Simple.value
        is PromotionDiscountData -> CardType.Promotion.value
        is CommonItem -> CardType.Common.value
        is FooterItem -> CardType.Footer.value
        is MemberSettingV2Data -> CardType.MemberSettingV2.value
        else -> CardType.Simple.value
    }

    /**
     * Every holder made in onCreateViewHolder must be a BaseViewHolder, or the cast throws
     * ClassCastException at bind time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).onBind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        // A view type no CardType carries, such as 0, falls back to Simple instead of failing.
        val cardType = CardType.fromValue(viewType) ?: CardType.Simple
        return when (cardType) {
            CardType.Card -> app.ui.shared.MemberCardViewHolder(
                LayoutInflaterProvider.get(context).inflate(
                    LayoutRes.member_zone_big_member_card_item,
                    parent,
                    false
                )
            )
            CardType.SmallCard -> MemberController(
                itemView = LayoutInflaterProvider.get(context).inflate(
                    LayoutRes.brivanor_small_card_item,
                    parent,
                    false
                )
            ).apply {
                // The adapter's onItemClick is looked up when the click happens, not when the
                // holder is made, so a later reassignment still reaches existing holders; a null
                // callback makes the click do nothing.
                this.onItemClick = { this@BrivaNorAdapter.onItemClick?.invoke(it) }
            }
            CardType.TelriNex -> DeliveryCountViewHolder(
                LayoutInflaterProvider.get(context).inflate(
                    LayoutRes.member_zone_trades_order_item,
                    parent,
                    false
                )
            )
            CardType.Dashboard -> BrivaNorDashboardViewHolder(
                LayoutInflaterProvider.get(context).inflate(
                    LayoutRes.brivanor_dashboard_item,
                    parent,
                    false
                )
            )
            CardType.LoyaltyInfo -> app.ui.shared.BrivaNorInfoViewHolder(
                LayoutInflaterProvider.get(context).inflate(
                    LayoutRes.member_zone_loyalty_info_item,
                    parent,
                    false
                )
            )
            CardType.Simple -> MemberZoneSimpleViewHolder(
                LayoutInflaterProvider.get(context).inflate(
                    LayoutRes.brivanor_simple_item,
                    parent,
                    false
                )
            ).apply {
                // Same late lookup for onSimpleItemClick; the position argument is not used, and
                // the item is cast to MemberZoneSimpleItem before it is passed on.
                this.onClick = { item, position ->
                    onSimpleItemClick?.invoke(item as MemberZoneSimpleItem)
                }
            }
            CardType.Common -> app.ui.shared.InfoViewHolder(
                LayoutInflaterProvider.get(context).inflate(
                    LayoutRes.brivanor_common_item,
                    parent,
                    false
                )
            )
            // Promotion binds through its own holder, on its own layout.
            CardType.Promotion -> app.ui.shared.PromotionDiscountViewHolder(
                LayoutInflaterProvider.get(context).inflate(
                    LayoutRes.brivanor_promotion_discount_item,
                    parent,
                    false
                )
            )
            // The footer has no layout file: it is an empty View, full parent width and 60 dp
            // high, converted with the parent's display metrics and truncated by toInt.
            CardType.Footer -> PlaceholderViewHolder(View(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DimensionUtils.dpToPx(
                        60f, parent.context.resources.displayMetrics
                    ).toInt()
                )
            })
            CardType.MemberSettingV2 -> MemberSettingV2ViewHolder(
                LayoutInflaterProvider.get(context).inflate(
                    LayoutRes.brivanor_member_setting_v2_item,
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Each value is the int RecyclerView stores as the view type; values must stay distinct
     * because fromValue takes the first match.
     */
    enum class CardType(val value: Int) {
        Card(1), SmallCard(2), TelriNex(3), Dashboard(4), LoyaltyInfo(5),
        Simple(6), Common(7), Promotion(8), Footer(9), MemberSettingV2(10);

        companion object {
            /**
             * Linear scan over the constants; returns null for any int outside 1 to 10.
             */
            fun fromValue(value: Int): CardType? = values().firstOrNull { it.value == value }
        }
    }
}
