/*
 * Draws one coupon row: status text on the left and the coupon's button chips on the right. The
 * status is a red countdown only when countdown is not disabled, an end time exists and
 * TimeProvider.isWithinDays(1, endTime) holds. With an end time but no countdown, it is a grey
 * formatted date, and with no end time it is an empty string. statusText picks the message wording
 * from the redemption action. Each chip gets an ItemClickAction that passes the coupon's ids and
 * that button's action to onClick.
 */
package coupon.ticket

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import coupon.ui.common.CouponChip
import coupon.ui.common.SecondaryCouponChip
import ea.ColorRes
import ea.StringResources
import coupon.res.CouponStrings
import hr.ListAccess
import u4.CountdownState
import vb.ButtonAction
import vb.CouponInfo
import vb.RedeemAction
import vb.UsageKind
import timeutil.TimeProvider
import java.util.Date

/**
 * Coupon ticket stub showing the deadline text and the coupon's action buttons.
 */
@Composable
fun CouponTicket(
    modifier: Modifier = Modifier,
    data: CouponInfo,
    couponState: CouponViewState? = null,
    onClick: (categoryId: Long, couponId: Long, action: ButtonAction) -> Unit = { _, _, _ -> },
) {
    val context = LocalContext.current
    // remember keeps one CountdownState for this ticket across recompositions instead of creating
    // a new one on each redraw.
    val countdownState = remember { CountdownState() }

    Card(
        modifier = modifier,
        shape = RoundedCornerShape(5.dp),
        backgroundColor = Color(android.graphics.Color.parseColor("#FCFCFC")),
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 10.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val redemption = data.redemption
            val countdownTarget = redemption.endTime
            // All three conditions must hold, so a null endTime or a disabled flag always falls
            // back to the date or empty branch.
            val isCountdown = !data.isCountdownDisabled && countdownTarget != null && TimeProvider.isWithinDays(1, countdownTarget)
            // The colour depends only on isCountdown, so the date text and the empty text are both
            // grey.
            val statusColor = if (isCountdown) {
                colorResource(ColorRes.cms_color_regularRed)
            } else {
                colorResource(ColorRes.cms_color_black_20)
            }
            val statusFontSize = coupon.ui.common.ComposeDimensions.textSize(12.dp)
            val statusText = if (isCountdown) {
                val countdown = countdownTarget?.let {
                    // The current time comes from couponState.now. With no couponState or no value
                    // there, 0L is passed as now, and a null result becomes "".
                    countdownState.formatCountdown(it, couponState?.now?.value ?: 0L)
                }.orEmpty()
                statusText(context, countdown, redemption.action, countdown = true)
            } else if (countdownTarget != null) {
                statusText(
                    context,
                    TimeProvider.format(
                        Date(countdownTarget).time,
                        context.getString(StringResources.date_format_yyyy_mm_dd)
                    ),
                    redemption.action,
                    countdown = false
                )
            } else {
                ""
            }

            androidx.compose.material.Text(
                text = statusText,
                modifier = Modifier.padding(vertical = 5.dp),
                color = statusColor,
                fontSize = statusFontSize,
            )

            Row(
                horizontalArrangement = Arrangement.Start,
            ) {
                // Chips follow the order of the list that ListAccess.select returns for the
                // coupon's buttons.
                ListAccess.select(data.buttons).forEach { item ->
                    val onItemClick = ItemClickAction(
                        onClick = onClick,
                        coupon = data,
                        item = item
                    )
                    // Any kind other than Primary, Secondary and Disable draws nothing for that
                    // button.
                    when (item.kind) {
                        UsageKind.Primary -> {
                            CouponChip(
                                modifier = Modifier.padding(horizontal = 4.dp),
                                containerModifier = Modifier.padding(horizontal = 4.dp),
                                text = item.text,
                                fontSize = coupon.ui.common.ComposeDimensions.textSize(14.dp),
                                onClick = onItemClick,
                            )
                        }
                        UsageKind.Secondary -> {
                            SecondaryCouponChip(
                                modifier = Modifier.padding(horizontal = 4.dp),
                                containerModifier = Modifier.padding(horizontal = 4.dp),
                                text = item.text,
                                fontSize = coupon.ui.common.ComposeDimensions.textSize(14.dp),
                                onClick = onItemClick,
                            )
                        }
                        // A disabled chip gets no onClick, isAvailable = false and fixed
                        // white-on-grey colours.
                        UsageKind.Disable -> {
                            CouponChip(
                                modifier = Modifier.padding(horizontal = 4.dp),
                                containerModifier = Modifier.padding(horizontal = 4.dp),
                                text = item.text,
                                fontSize = coupon.ui.common.ComposeDimensions.textSize(14.dp),
                                textColor = colorResource(ColorRes.cms_color_white),
                                backgroundColor = Color(android.graphics.Color.parseColor("#D8D8D8")),
                                isAvailable = false,
                            )
                        }
                        else -> Unit
                    }
                }
            }
        }
    }
}

/**
 * Builds the status message by putting time into a string chosen by action. Take and Use share the
 * countdown string when countdown is true, and otherwise each uses its own end-time string. A null
 * or unlisted action gives "".
 */
fun statusText(
    context: android.content.Context,
    time: String,
    action: RedeemAction?,
    countdown: Boolean
): String {
    return when (action) {
        RedeemAction.Take -> {
            if (countdown) {
                context.getString(CouponStrings.coupon_countdown, time)
            } else {
                String.format(context.getString(CouponStrings.coupon_list_item_take_end_time), time)
            }
        }
        RedeemAction.Use -> {
            if (countdown) {
                context.getString(CouponStrings.coupon_countdown, time)
            } else {
                String.format(context.getString(CouponStrings.coupon_list_item_use_end_time), time)
            }
        }
        RedeemAction.Exchange -> {
            // Exchange ignores the countdown flag and always uses the redemption countdown string,
            // whether time holds a countdown or a date.
            String.format(context.getString(CouponStrings.coupon_redemption_countdown), time)
        }
        else -> ""
    }
}
