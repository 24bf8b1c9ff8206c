/*
 * On a click, builds two lists from a VipMemberItem, consume rows and member detail rows, and
 * opens the consume-detail screen with them through startConsumeDetail. CRM members need a tier,
 * container data and display settings, and if any is missing the click ends without opening
 * anything. Other members get their rows from the local getTradeConsumeList, which reads the same
 * container data. Each consume list has a total row, an online row, an optional store or point row
 * and a footer row, always in that order. Amounts go through formatAmount, and a missing sum is
 * always shown as zero.
 */
package app.ui.shared

import android.view.View
import app.callbacks.StringIds
import com.torlanix.brivanor.v3.BrivaNorFragmentV3.Companion.formatAmount
import com.torlanix.brivanor.v3.BrivaNorFragmentV3.Companion.getMemberDetailItems
import com.torlanix.data.model.brivanor.VipMemberData
import com.torlanix.brivanor.models.MemberConsumeInfo
import config.AppConfig
import date.DateRange
import membertype.ConsumeType
import app.membersetting.VipStatusType
import navigator.ActivityUtils.startConsumeDetail
import memberdata.VipMemberItem
import items.MemberZoneDataItem
import java.math.BigDecimal
import java.util.Locale

/**
 * Keeps the fragment, which supplies the context and the shared formatting helpers, and the item
 * that is read only when a click happens.
 */
internal class ConsumeDetailClickListener(
    private val owner: com.torlanix.brivanor.v3.BrivaNorFragmentV3,
    private val data: MemberZoneDataItem
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The listener relies on the item being a VipMemberItem. This local name hides the
        // constructor field for the rest of the method.
        val data = data as VipMemberItem
        // requireContext throws if the fragment is no longer attached, so the screen is only
        // started from an attached fragment.
        val mContext = owner.requireContext()
        val containerData = data.containerData
        with(data) {
            // Builds the non-CRM rows from one VipMemberData. The store row depends on both the
            // member status and the config flag.
            fun getTradeConsumeList(data: VipMemberData): List<MemberConsumeInfo> {
                // The flag is read once per call, so every row built in this call sees the same
                // value.
                val isBrivaNorEnabled = AppConfig.isBrivaNorEnabled
                return mutableListOf<MemberConsumeInfo>().apply {
                    add(
                        MemberConsumeInfo().apply {
                            title = mContext.getString(StringIds.brivanor_consumedetail_title)
                            // The total is location plus mobile, and each missing sum counts as
                            // zero. For example, location 1200 and mobile null gives 1200.
                            amount = formatAmount(data.tradesInfo?.let {
                                (it.locationTradesSum ?: BigDecimal.ZERO)
                                    .add(it.mobileTradesSum ?: BigDecimal.ZERO)
                            } ?: BigDecimal.ZERO)
                            type = ConsumeType.TOTAL.getName()
                        }
                    )

                    // online consume
                    add(
                        MemberConsumeInfo().apply {
                            title = mContext.getString(StringIds.brivanor_buydetail_total_consume_online)
                            amount = formatAmount(
                                data.tradesInfo?.mobileTradesSum ?: BigDecimal.ZERO
                            )
                            type = ConsumeType.ONLINE.getName()
                        }
                    )

                    // The check yields false when the member or its status type is null. The
                    // equals call already ignores case, so lowercasing first does not change the
                    // result.
                    val isLocationVip = data.vipMember?.statusTypeDef
                        ?.lowercase(Locale.getDefault())
                        ?.equals(VipStatusType.LocationVip.getName(), true)
                        ?: false
                    // Non-CRM members get a store row if they are a location VIP, or if the
                    // feature flag is on for any status.
                    if (isLocationVip || isBrivaNorEnabled) {
                        add(
                            MemberConsumeInfo().apply {
                                // A location VIP always gets the point title, even when the flag
                                // is also on.
                                title = if (isLocationVip) {
                                    mContext.getString(StringIds.brivanor_consume_point_title)
                                } else if (isBrivaNorEnabled) {
                                    mContext.getString(StringIds.brivanor_buydetail_total_consume)
                                } else {
                                    ""
                                }
                                // Marks the row as points for location VIPs. The amount is still
                                // the location sum.
                                isPoint = isLocationVip
                                amount = formatAmount(
                                    data.tradesInfo?.locationTradesSum ?: BigDecimal.ZERO
                                )
                                type = ConsumeType.STORE.getName()
                            }
                        )
                    }

                    // footer
                    add(
                        MemberConsumeInfo().apply {
                            // Without an update time the footer title is an empty string.
                            // Otherwise it is the label, one space, then the time.
                            title = data.tradesInfo?.lastTradesDataUpdatedDateTime?.let {
                                val string: String = mContext.getString(StringIds.brivanor_buydetail_lastupdate)
                                return@let "$string $it"
                            }.orEmpty()
                            type = ConsumeType.FOOTER.getName()
                        }
                    )
                }
            }

            val tradeConsumeList: List<MemberConsumeInfo>
            // Both branches assign tradeConsumeList, and the value of the if becomes
            // memberInfoItemList.
            val memberInfoItemList = if (data.isCrmMember()) {
                val crmMemberTier = data.crmMemberTier
                // This return leaves onClick itself, so no screen is started for incomplete CRM
                // data.
                if (crmMemberTier == null || containerData == null) return
                val settings = data.displaySettings ?: return
                // validPeriod stays empty when the tier has no end date.
                val validPeriod = crmMemberTier.TradesSumEndDateTime?.let { tradeSumDate ->
                    DateRange(tradeSumDate)
                        .toString()
                        .let { periodDate ->
                            return@let when {
                                // When the formatted end date equals this sentinel string, the
                                // infinity text is shown instead of a valid-period text.
                                periodDate == "9999/12/31" -> mContext.getString(StringIds.member_zone_member_level_infinity)
                                else -> mContext.getString(
                                    StringIds.member_zone_member_level_valid_period,
                                    periodDate
                                )
                            }
                        }
                } ?: ""
                tradeConsumeList = mutableListOf<MemberConsumeInfo>().apply {
                    // The tier row appears only when the display settings allow it. It uses the
                    // tier's daily summary sum and carries the valid period.
                    if (settings.IsShowTierTradesSum) {
                        add(
                            MemberConsumeInfo().apply {
                                title = mContext.getString(
                                    StringIds.brivanor_trades_sum_with_colon_and_name,
                                    crmMemberTier.MemberCardName
                                )
                                amount = formatAmount(crmMemberTier.DailySummary.TradesSum)
                                type = ConsumeType.ONLINE.getName()
                                period = validPeriod
                            }
                        )
                    }
                    // As in the non-CRM total, each missing sum counts as zero here, e.g.
                    // location null and mobile 300 gives 300.
                    add(
                        MemberConsumeInfo().apply {
                            title = mContext.getString(StringIds.brivanor_consumedetail_title_crm)
                            amount = formatAmount(
                                (containerData.tradesInfo?.locationTradesSum ?: BigDecimal.ZERO)
                                    .add(containerData.tradesInfo?.mobileTradesSum ?: BigDecimal.ZERO)
                            )
                            type = ConsumeType.TOTAL.getName()
                        }
                    )
                    // online consume
                    add(
                        MemberConsumeInfo().apply {
                            title = mContext.getString(
                                StringIds.brivanor_buydetail_total_consume_online
                            )
                            // A null tradesInfo or null mobile sum both fall back to a formatted
                            // zero.
                            amount = containerData.tradesInfo?.mobileTradesSum?.run {
                                formatAmount(this)
                            } ?: formatAmount(
                                BigDecimal.ZERO
                            )
                            type = ConsumeType.ONLINE.getName()
                        }
                    )
                    // store consume: total for vip and normal members, points for location vip
                    if (AppConfig.isBrivaNorEnabled &&
                        (VipStatusType.Vip.getName().equals(containerData.vipMember?.statusTypeDef, ignoreCase = true) ||
                            VipStatusType.Normal.getName().equals(containerData.vipMember?.statusTypeDef, ignoreCase = true))
                    ) {
                        // Unlike the non-CRM path, the flag alone is not enough here. The status
                        // must also be Vip or Normal, compared without regard to case.
                        add(
                            MemberConsumeInfo().apply {
                                title = mContext.getString(StringIds.brivanor_buydetail_total_consume)
                                amount = containerData.tradesInfo?.locationTradesSum?.run {
                                    formatAmount(this)
                                } ?: formatAmount(
                                    BigDecimal.ZERO
                                )
                                type = ConsumeType.STORE.getName()
                            }
                        )
                    } else if (VipStatusType.LocationVip.getName().equals(containerData.vipMember?.statusTypeDef, ignoreCase = true)) {
                        // A location VIP gets the point row only through this branch. Any other
                        // status gets no store row at all.
                        add(
                            MemberConsumeInfo().apply {
                                title = mContext.getString(StringIds.brivanor_consume_point_title)
                                amount = containerData.tradesInfo?.locationTradesSum?.run {
                                    formatAmount(this)
                                } ?: formatAmount(
                                    BigDecimal.ZERO
                                )
                                type = ConsumeType.STORE.getName()
                                isPoint = true
                            }
                        )
                    }
                    // footer
                    add(
                        MemberConsumeInfo().apply {
                            // The footer is empty when tradesInfo or its update time is missing.
                            title = containerData.tradesInfo?.run {
                                lastTradesDataUpdatedDateTime?.let { time ->
                                    "${mContext.getString(StringIds.brivanor_buydetail_lastupdate)} $time"
                                }
                            } ?: ""
                            type = ConsumeType.FOOTER.getName()
                        }
                    )
                }
                // CRM members get member detail rows only when their status is location VIP. Any
                // other status, including a missing one, gets an empty list.
                containerData.run {
                    val vipType = vipMember?.statusTypeDef.orEmpty()
                    if (VipStatusType.LocationVip.getName().equals(vipType, ignoreCase = true)) {
                        getMemberDetailItems(this)
                    } else {
                        listOf()
                    }
                }
            } else {
                // With no container data the consume list is empty, but getMemberDetailItems is
                // still called with the null value.
                tradeConsumeList = if (containerData != null) getTradeConsumeList(containerData) else emptyList()
                getMemberDetailItems(containerData)
            }
            with(mContext) {
                // Both lists are passed as new ArrayLists, and the action bar title is read from
                // the same context.
                startConsumeDetail(
                    mContext,
                    ArrayList(tradeConsumeList),
                    ArrayList(memberInfoItemList),
                    getString(StringIds.brivanor_buydetail_actionbartitle)
                )
            }
        }
    }
}
