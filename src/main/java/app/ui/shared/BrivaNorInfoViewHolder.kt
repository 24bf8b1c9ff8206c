/*
 * Binds a member-zone loyalty info item into three sections that are each shown or hidden on their
 * own: loyalty points with an optional points-to-dollars rate, sticker points, and the favorite
 * location. The display settings turn the loyalty and favorite-location sections on or off, and
 * the item's own flag does the same for sticker points. Each visible section gets a click listener
 * that keeps this holder and later reads its context to start a route. Holders are recycled, so
 * every bind sets each view that a visible section uses.
 */
package app.ui.shared

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import app.callbacks.StringRes2
import app.databinding.BrivaNorInfoBinding
import app.routing.extras.WebRoutes
import navigation.ActivityUtils
import app.brivanor.BaseViewHolder
import items.MemberZoneDataItem as BrivaNorDataItem
import itemdata.MemberZoneLoyaltyInfoData as BrivaNorInfoItem
import app.price.format.PriceFormatHelper
import res.ColorRes
import theme.AnalyticsTracker
import app.util.NumberFormatUtil
import app.util.setClickListener
import java.math.BigDecimal

class BrivaNorInfoViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private val binding = BrivaNorInfoBinding.bind(itemView)
    val context: Context = itemView.context

    override fun bindData(data: BrivaNorDataItem) {
        // Items of any other subtype are ignored, and the views keep whatever an earlier bind put
        // there.
        if (data !is BrivaNorInfoItem) return

        val loyaltyPointData = data.loyaltyPoint
        val displaySettings = data.displaySettings

        binding.run binding@{
            if (displaySettings.IsShowLoyaltyPointInfo) {
                loyaltyPointGroup.visibility = View.VISIBLE

                // A null point count shows "-" instead of a formatted number, and the string
                // resource wraps either value.
                val loyaltyPointText = loyaltyPointData?.let { NumberFormatUtil.format(loyaltyPointData) } ?: "-"
                // The lint check is suppressed because the format argument is always a String,
                // either the formatted count or "-".
                @SuppressLint("StringFormatMatches")
                val formattedLoyaltyPoint = this@BrivaNorInfoViewHolder.context.getString(StringRes2.member_card_point_value, loyaltyPointText)
                loyaltyPoint.apply {
                    setText(formattedLoyaltyPoint)
                    // The raw color from the context goes through the tracker singleton's
                    // resolveColor before it is applied.
                    setTextColor(
                        AnalyticsTracker.getInstance().resolveColor(
                            context.getColor(ColorRes.cms_color_regularRed),
                        ),
                    )
                }

                // Tapping the loyalty group starts the member loyalty point route with this
                // holder's context.
                loyaltyPointGroup.setClickListener(StampPointClickListener(this@BrivaNorInfoViewHolder))

                if (displaySettings.isShowPointsToDollars) {
                    pointsToDollars.visibility = View.VISIBLE

                    // A null or negative rate falls back to "/", the currency symbol and "-". Zero
                    // passes the check, so a rate of 0 is still shown as "/" plus the formatted
                    // price with its symbol. withCurrencySymbol is set on the display object
                    // before string interpolation reads it.
                    val pointToDollarText = data
                        .pointsToDollars
                        ?.takeIf { it >= BigDecimal.ZERO }
                        ?.let { PriceFormatHelper.toDisplay(it) }
                        ?.apply { withCurrencySymbol = true }
                        ?.let { "/$it" }
                        ?: "${"/"}${PriceFormatHelper.getCurrencySymbol2()}${"-"}"

                    pointsToDollars.text = pointToDollarText
                } else {
                    pointsToDollars.visibility = View.GONE
                }
            } else {
                loyaltyPointGroup.visibility = View.GONE
            }

            if (data.isStickerPointEnabled) {
                stickerPointGroup.visibility = View.VISIBLE

                val stickerPointText = data.stampPoint?.let { NumberFormatUtil.format(it) } ?: "-"
                @SuppressLint("StringFormatMatches")
                val formattedStickerPoint = this@BrivaNorInfoViewHolder.context.getString(StringRes2.member_stamp_point_unit, stickerPointText)
                stickerPoint.apply {
                    setText(formattedStickerPoint)
                    setTextColor(
                        AnalyticsTracker.getInstance().resolveColor(
                            context.getColor(ColorRes.cms_color_regularRed),
                        ),
                    )
                }

                // Type 0 of the dispatcher opens the stamp point web page.
                stickerPointGroup.setClickListener(DispatchingClickListener(this@BrivaNorInfoViewHolder, 0))
            } else {
                stickerPointGroup.visibility = View.GONE
            }

            val vipMemberInfo = data.vipMemberInfo
            val favorLocationData = vipMemberInfo?.favoriteLocation

            if (displaySettings.IsEnableFavoriteLocation) {
                favStoreGroup.visibility = View.VISIBLE

                // A null location and a null or empty name are handled the same way: the arrow
                // turns blue and the name is cleared.
                if (favorLocationData == null ||
                    favorLocationData.name.isNullOrEmpty()
                ) {
                    favStoreArrow.setTextColor(
                        context.getColor(ColorRes.cms_color_regularBlue),
                    )
                    favStoreName.text = ""
                    favStoreGroup.setClickListener(ViewClickListener(this@BrivaNorInfoViewHolder, 0))
                } else {
                    // The name view is cleared in the other branch, so a recycled holder never keeps
                    // an earlier name.
                    favStoreArrow.setTextColor(context.getColor(ColorRes.cms_color_black))
                    favStoreName.apply {
                        text = favorLocationData.name
                        setTextColor(context.getColor(ColorRes.cms_color_black))
                    }

                    favStoreGroup.setClickListener(MultiClickListener(0, favorLocationData, this@BrivaNorInfoViewHolder))
                }
            } else {
                favStoreGroup.visibility = View.GONE
            }
        }
    }
}
