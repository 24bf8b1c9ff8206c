/*
 * Builds the member zone dashboard as a grid of menu tiles from a MemberZoneDashboardData item.
 * onBind turns the item's settings into an ordered list of MenuItem values. It then sizes the
 * GridLayout to three or four columns from that count, clears the grid and adds one tile per
 * entry. Each tile comes from createMenuItem, which inflates the entry layout, sets the icon text,
 * label and badge, and attaches a click lambda. That lambda starts a route, sends an analytics
 * event or calls back into the data item. The context and binding are taken from itemView once, at
 * construction, and reused on every bind.
 */
package app.ui.shared

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.gridlayout.widget.GridLayout
import app.callbacks.LayoutRes
import app.callbacks.StringRes2
import app.brivanor.BaseViewHolder
import app.router.routes.memberCardManagerRoute
import app.routing.extras.WebRoutes
import app.util.LayoutInflaterProvider
import config.AppConfig
import com.torlanix.base.router.args.MemberCardManagerActivityArgs
import com.torlanix.base.router.args.virtualproduct.VirtualProductArgs
import itemdata.MemberZoneDashboardData
import common.StringResources
import databinding.MemberZoneDashboardBinding
import databinding.MemberZoneItemBinding
import kotlin.math.ceil
import notify.listener.NotifyTarget
import analytics.AnalyticsTracker
import app.coupon.CouponRouter as WelvoNixRouter
import app.coupon.routing.WelvoNixTab
import virtualproduct.VirtualProductType
import items.MemberZoneDataItem
import navigation.ActivityUtils
import com.torlanix.data.model.cytero.v2.CouponType

class BrivaNorDashboardViewHolder(
    itemView: View
) : BaseViewHolder(itemView) {

    /**
     * Taken from itemView once and used for string lookups, the shared preferences read and
     * starting every route when a tile is clicked.
     */
    private val context = itemView.context
    /**
     * Bound once to the same itemView, so dashboardContainer is the same GridLayout across
     * rebinds; this is why onBind clears it before adding tiles.
     */
    private val binding = MemberZoneDashboardBinding.bind(itemView)

    /**
     * Tiles appear in the order onBind appends them to its list, not in the declaration order of
     * these constants.
     */
    enum class MenuItem {
        MemberCardManager,
        MyCoupon,
        MyEVoucher,
        BrowseHistory,
        MyFavorite,
        NotifyMessage,
        WalletManage,
        TradesRecord
    }

    /**
     * Items of any other type are ignored, so the grid keeps whatever tiles an earlier bind added.
     */
    override fun onBind(data: MemberZoneDataItem) {
        if (data is MemberZoneDashboardData) {
            val brivaNorSetting = data.settings
            // MyCoupon, BrowseHistory and NotifyMessage are added unconditionally, so the list
            // always holds between three and seven entries.
            val enableItems: MutableList<MenuItem> = mutableListOf()

            if (brivaNorSetting.isEnableMembershipCard) {
                enableItems.add(MenuItem.MemberCardManager)
            }

            enableItems.add(MenuItem.MyCoupon)

            if (brivaNorSetting.IsEnableEVoucher) {
                enableItems.add(MenuItem.MyEVoucher)
            }

            enableItems.add(MenuItem.BrowseHistory)

            enableItems.add(MenuItem.NotifyMessage)

            // A null walletSettingData counts as disabled, so the wallet tile is left out.
            val isWalletManageEnabled = brivaNorSetting.walletSettingData?.isEnabled ?: false
            if (isWalletManageEnabled) {
                enableItems.add(MenuItem.WalletManage)
            }

            if (brivaNorSetting.isShowOuterTradesHistory) {
                enableItems.add(MenuItem.TradesRecord)
            }

            binding.dashboardContainer.apply {
                // Horizontal orientation fills each row left to right before starting the next
                // row.
                orientation = GridLayout.HORIZONTAL

                // For example, seven tiles give four columns and ceil(7/4) = 2 rows, and four
                // tiles give four columns and one row. Exactly three tiles give three columns and
                // ceil(3/3) = 1 row.
                if (enableItems.size > 3) {
                    columnCount = 4
                    rowCount = ceil(enableItems.size / 4f).toInt()
                } else {
                    columnCount = 3
                    rowCount = ceil(enableItems.size / 3f).toInt()
                }

                // Removes tiles from the previous bind; without this, a rebound holder would
                // append a second set after the first.
                removeAllViews()

                enableItems.forEach { menuItem ->
                    when (menuItem) {
                        // Passes the item's memberCardEnabled flag into the member card manager
                        // activity arguments.
                        MenuItem.MemberCardManager -> {
                            addView(
                                createMenuItem(
                                    titleRes = StringResources.icon_member_card,
                                    subtitleRes = StringRes2.member_card_manager_title,
                                    onClick = {
                                        memberCardManagerRoute(
                                            args = MemberCardManagerActivityArgs(
                                                data.memberCardEnabled
                                            )
                                        ).startActivity(context = context)
                                    }
                                )
                            )
                        }
                        // Sends the analytics event first, then opens the coupon screen on the
                        // collected coupon list tab with all coupon types.
                        MenuItem.MyCoupon -> {
                            addView(
                                createMenuItem(
                                    titleRes = StringResources.icon_my_coupon,
                                    subtitleRes = StringRes2.brivanor_dashboard_cytero,
                                    onClick = {
                                        AnalyticsTracker.getInstance().sendEvent(
                                            context.getString(StringResources.ga_ui_action),
                                            context.getString(StringResources.ga_member),
                                            context.getString(StringResources.ga_member_cytero)
                                        )
                                        WelvoNixRouter(context).asLauncher(
                                            WelvoNixTab.CollectedCouponList,
                                            CouponType.All
                                        ).start(context, null)
                                    }
                                )
                            )
                        }
                        // Opens a web route built from the e-voucher list virtual product
                        // arguments bundle together with a fixed key string.
                        MenuItem.MyEVoucher -> {
                            addView(
                                createMenuItem(
                                    titleRes = StringResources.icon_my_ticket,
                                    subtitleRes = StringRes2.brivanor_dashboard_evoucher,
                                    onClick = {
                                        WebRoutes.createWebRoute(
                                            VirtualProductArgs(VirtualProductType.EVoucherList).toBundle(),
                                            "com.torlanix.base.router.args.virtualproduct.VirtualProduct"
                                        ).startActivity(context = context)
                                    }
                                )
                            )
                        }
                        // Sends the history analytics event, then starts the browse history
                        // screen.
                        MenuItem.BrowseHistory -> {
                            addView(
                                createMenuItem(
                                    titleRes = StringResources.icon_record,
                                    subtitleRes = StringRes2.brivanor_dashboard_history,
                                    onClick = {
                                        AnalyticsTracker.getInstance().sendEvent(
                                            context.getString(StringResources.ga_ui_action),
                                            context.getString(StringResources.ga_member),
                                            context.getString(StringResources.ga_member_history)
                                        )
                                        ActivityUtils.browseHistory()
                                            .startActivity(context = context)
                                    }
                                )
                            )
                        }
                        MenuItem.MyFavorite -> {
                        }
                        // The badge flag is read from private shared preferences once, at bind
                        // time, and defaults to false when the key is absent. A later change to it
                        // shows only after the next bind.
                        MenuItem.NotifyMessage -> {
                            addView(
                                createMenuItem(
                                    titleRes = StringResources.icon_announce,
                                    subtitleRes = StringRes2.brivanor_dashboard_notify,
                                    showBadge = context
                                        .getSharedPreferences(
                                            "com.torlanix.notify.message",
                                            Context.MODE_PRIVATE
                                        )
                                        .getBoolean(
                                            "com.torlanix.notifymessage.has.new.notify.message",
                                            false
                                        ),
                                    onClick = {
                                        AnalyticsTracker.getInstance().sendEvent(
                                            context.getString(StringResources.ga_ui_action),
                                            context.getString(StringResources.ga_member),
                                            context.getString(StringResources.ga_member_notify)
                                        )
                                        ActivityUtils.notifyMessage(
                                            NotifyTarget.MemberMessage
                                        ).startActivity(context = context)
                                    }
                                )
                            )
                        }
                        // Uses the wallet name from AppConfig instead of a string resource, so
                        // createMenuItem falls back to titleName. The click is delegated to the
                        // data item's walletManageAction.
                        MenuItem.WalletManage -> {
                            addView(
                                createMenuItem(
                                    titleRes = StringResources.icon_wallet,
                                    titleName = AppConfig.instance.getWalletName(),
                                    onClick = {
                                        data.walletManageAction.invoke()
                                    }
                                )
                            )
                        }
                        // Opens the trades history web page through a route looked up by a fixed
                        // key.
                        MenuItem.TradesRecord -> {
                            addView(
                                createMenuItem(
                                    titleRes = StringResources.icon_order,
                                    subtitleRes = StringRes2.brivanor_trades_history,
                                    onClick = {
                                        WebRoutes
                                            .createWebRouteForKey("com.torlanix.base.router.args.TradesHistoryWebFragment")
                                            .startActivity(context = context)
                                    }
                                )
                            )
                        }
                    }
                }

                // Requests a new layout pass, since the column count, row count and children have
                // all changed.
                requestLayout()
            }
        }
    }

    /**
     * Inflates one tile using the grid's layout params without attaching it; the caller adds it
     * with addView. subtitleRes takes precedence over titleName. Null showBadge and null onClick
     * mean no badge and no action.
     */
    private fun createMenuItem(
        @StringRes titleRes: Int,
        @StringRes subtitleRes: Int? = null,
        titleName: String? = "",
        showBadge: Boolean? = false,
        onClick: (() -> Unit)? = null
    ): ConstraintLayout {
        val inflater = LayoutInflaterProvider[context]
        // With attachToRoot set to false, the inflater returns the tile itself rather than the
        // container, which is what MemberZoneItemBinding.bind expects.
        val item = inflater.inflate(LayoutRes.brivanor_dashboard_item_entry, binding.dashboardContainer, false)
        val itemBinding = MemberZoneItemBinding.bind(item)

        // Only an explicit true shows the badge; false and null both hide it with GONE, so it
        // takes no space.
        itemBinding.badge.visibility = if (showBadge == true) View.VISIBLE else View.GONE
        // The titleRes string goes into the icon view, while the label text goes into the title
        // view.
        itemBinding.icon.setText(context.getString(titleRes))
        // When subtitleRes is given, any titleName argument is ignored.
        if (subtitleRes != null) {
            itemBinding.title.setText(context.getString(subtitleRes))
        } else {
            itemBinding.title.text = titleName
        }

        // The listener is set even when onClick is null, so such a tile still accepts clicks but
        // does nothing.
        itemBinding.root.setOnClickListener {
            onClick?.invoke()
        }

        return itemBinding.root
    }
}
