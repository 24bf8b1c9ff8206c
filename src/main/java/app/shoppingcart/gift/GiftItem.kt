/*
 * Draws one row of the gift selector: a checkbox icon, the gift image, and a column with the title
 * and, for checked gifts, a quantity selector. Everything shown comes from the passed
 * GiftSelectorModel.Gift. Taps and count changes are only forwarded to the GiftSelectorCallback,
 * so the row shows a new state only when it is recomposed with an updated gift.
 */
package app.shoppingcart.gift

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.res.DrawableIds
import composeui.dpToSp
import giftselector.GiftSelectorModel
import resources.ColorRes

@Composable
fun GiftItem(
    modifier: Modifier = Modifier,
    gift: GiftSelectorModel.Gift,
    callback: GiftSelectorCallback = GiftSelectorCallback.NoOp,
) {
    val context = androidx.compose.ui.platform.LocalContext.current
    val isCheck = gift.isChecked
    // A gift counts as enabled unless its status is unavailable. This flag is used only to pick
    // the checkbox icon.
    val isEnabled = !gift.status.isUnavailable
    // IntrinsicSize.Max fixes the row height to its tallest child. That gives the Column's
    // fillMaxSize a bounded height, so SpaceBetween can push the quantity selector to the bottom
    // of the row.
    Row(
        modifier = modifier.height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.Start,
    ) {
        // Disabled wins over checked, so an unavailable gift shows the disabled box even when
        // isChecked is true.
        val icon =
            if (!isEnabled) {
                painterResource(DrawableIds.icon_new_checkbox_disabled)
            } else {
                if (isCheck) {
                    painterResource(DrawableIds.icon_new_checkbox_selected)
                } else {
                    painterResource(DrawableIds.icon_new_checkbox_default)
                }
            }

        // The tint is Unspecified, so the drawable keeps its own colors instead of taking the
        // default icon tint.
        Icon(
            painter = icon,
            contentDescription = "GiftSelectorCheckBox",
            modifier = Modifier
                .padding(15.dp)
                .size(24.dp)
                .align(Alignment.CenterVertically)
                .clickable {
                    // Sends the inverse of the current state, keyed by giftActivitySeq and
                    // promotionTag; for example, a checked gift sends checked = false.
                    callback.onGiftSelected(
                        giftActivitySeq = gift.giftActivitySeq,
                        promotionTag = gift.promotionTag,
                        checked = !gift.isChecked,
                    )
                },
            tint = Color.Unspecified,
        )

        // The image gets the gift status along with the URL, so it can render unavailable gifts
        // differently.
        GiftImage(
            Modifier
                .padding(vertical = 12.dp)
                .align(Alignment.Top)
                .width(90.dp)
                .height(90.dp),
            gift.imageUrl,
            gift.status,
        )

        Column(
            modifier =
            Modifier
                .align(Alignment.Top)
                .padding(start = 8.dp, end = 12.dp, top = 12.dp, bottom = 12.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                modifier = Modifier.align(Alignment.Start),
                text = gift.title,
                color = Color(context.getColor(ColorRes.cms_text_default_color)),
                fontSize = dpToSp(14.dp),
            )
            // The quantity selector appears only for checked gifts and is aligned to the end. The
            // Int returned by onGiftCountChanged is not used here.
            if (isCheck) {
                GiftQuantitySelector(
                    modifier = Modifier.align(Alignment.End),
                    giftCount = gift.giftCount,
                    maxCount = gift.maxCount,
                    onValueChange = {
                        callback.onGiftCountChanged(
                            giftActivitySeq = gift.giftActivitySeq,
                            newGiftCount = it,
                            promotionTag = gift.promotionTag,
                        )
                    },
                )
            }
        }
    }
}
