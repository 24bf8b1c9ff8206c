/*
 * Renders one credit card as a row in the card management list, built with Jetpack Compose. The
 * class stores a card entry, an accent colour as an ARGB Int and two callbacks, and keeps no state
 * of its own. Calling it as a function from a composable context reads the entry's fields and lays
 * them out top to bottom: a header with bank, tag and default-card control, a row of features, a
 * status-and-brand row, and an optional instalment link. The default-card control calls onSelect
 * and the instalment link calls onEdit, each with the same entry.
 */
package com.garravio.sdk.wallet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.wallet.ui.ColorIds
import app.wallet.ui.CreditCardEntry
import app.wallet.ui.DrawableIds
import app.wallet.ui.StringIds
import app.wallet.ui.clickable
import app.wallet.ui.dpToSp
import app.wallet.ui.roundedBackground

/** 信用卡管理页中单张卡片项的内容 */
class CreditCardManageItemContent(
    private val item: CreditCardEntry,
    private val color: Int,
    private val onSelect: (CreditCardEntry) -> Unit,
    private val onEdit: (CreditCardEntry) -> Unit
) {
    /**
     * Because invoke is an operator, a caller writes content() inside another composable instead
     * of naming the method. Every value comes from item at composition time, so a changed entry
     * only appears after this runs again.
     */
    @Composable
    operator fun invoke() {
                        // The outer column holds up to four stacked rows. The fourth row depends
                        // on hasInstalmentEntry, so an item's height differs between cards with
                        // and without it.
                        Column(
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 20.dp, vertical = 16.dp),
                            Arrangement.Top
                        ) {
                            // The header row places the bank name, the optional tag and the
                            // default-card control next to each other, centred vertically.
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Text(
                                    item.bank,
                                    color = colorResource(ColorIds.black_900),
                                    fontSize = 14.dp.dpToSp(),
                                    fontWeight = FontWeight.Bold,
                                    textAlign = TextAlign.Center,
                                    lineHeight = 21.dp.dpToSp()
                                )
                                // A null tag and an empty tag are handled the same way, and
                                // neither draws a chip. This avoids an empty rounded background
                                // with only padding inside it.
                                item.tag?.takeIf { it.isNotEmpty() }?.let {
                                    // The first padding sits outside the rounded background and
                                    // spaces the chip away from the bank name. The second padding
                                    // sits inside the background and widens the chip around its
                                    // text.
                                    Text(
                                        it,
                                        Modifier
                                            .padding(start = 4.dp)
                                            .roundedBackground(
                                                4.dp,
                                                colorResource(ColorIds.black_300),
                                            ).padding(horizontal = 4.dp),
                                        color = colorResource(ColorIds.black_700),
                                        fontSize = 11.dp.dpToSp(),
                                        textAlign = TextAlign.Center,
                                        lineHeight = 16.dp.dpToSp()
                                    )
                                }
                                // 已过期且非默认的卡不提供设为默认
                                if (!item.isExpired || item.isDefault) {
                                    // One condition picks both colours together. Example: on the
                                    // default card the icon takes the accent colour and the label
                                    // uses black_900. On any other card the icon uses black_400
                                    // and the label uses black_700.
                                    val (selectIconColor, selectTextColor) = if (item.isDefault) {
                                        // Color(Int) reads the constructor's color argument as
                                        // packed ARGB. An Int with a zero alpha byte would
                                        // therefore give an invisible tick.
                                        Color(color) to colorResource(ColorIds.black_900)
                                    } else {
                                        colorResource(ColorIds.black_400) to colorResource(
                                            ColorIds.black_700
                                        )
                                    }

                                    // The icon and the label both call onSelect(item) and pass
                                    // !item.isDefault as the second argument of clickable. The two
                                    // targets therefore behave the same way for the same card.
                                    Image(
                                        painterResource(DrawableIds.icon_common_fill_select),
                                        "",
                                        Modifier
                                            .padding(start = 12.dp)
                                            .height(15.dp)
                                            .width(15.dp)
                                            .clickable({ onSelect(item) }, !item.isDefault),
                                        colorFilter = ColorFilter.tint(selectIconColor),
                                        contentScale = ContentScale.Fit
                                    )

                                    // The label shows the same text on every card. Only its colour
                                    // shows whether this card is the default.
                                    Text(
                                        stringResource(StringIds.default_credit_card),
                                        Modifier
                                            .padding(start = 4.dp)
                                            .clickable({ onSelect(item) }, !item.isDefault),
                                        fontSize = 12.dp.dpToSp(),
                                        color = selectTextColor,
                                        lineHeight = 18.dp.dpToSp()
                                    )
                                }
                            }

                            // Each feature string gets its own bold Text, spaced 12dp apart. An
                            // empty features list leaves a row with no children, but the row's 4dp
                            // top padding still applies.
                            Row(
                                Modifier.padding(top = 4.dp),
                                Arrangement.spacedBy(12.dp),
                                Alignment.Top
                            ) {
                                item.features.forEach {
                                    Text(
                                        it,
                                        color = colorResource(ColorIds.black_900),
                                        fontSize = 16.dp.dpToSp(),
                                        fontWeight = FontWeight.Bold,
                                        textAlign = TextAlign.Center,
                                        lineHeight = 24.dp.dpToSp()
                                    )
                                }
                            }

                            // SpaceBetween pushes the status group to the start and the brand logo
                            // to the end. If the status group is empty, the logo still stays at
                            // the end.
                            Row(
                                Modifier
                                    .fillMaxWidth()
                                    .padding(top = 16.dp),
                                Arrangement.SpaceBetween,
                                Alignment.CenterVertically
                            ) {
                                // This inner row is always composed, even when it has no child.
                                // That keeps it as the first child, so SpaceBetween still has two
                                // ends to separate.
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    if (item.isExpired) {
                                        Text(
                                            stringResource(StringIds.credit_card_expired),
                                            color = colorResource(ColorIds.red_500),
                                            fontSize = 14.dp.dpToSp(),
                                            lineHeight = 21.dp.dpToSp()
                                        )
                                    }
                                }
                                // The when has no else branch, so it must cover every value
                                // CardBrand.parse can return, including null. A new brand
                                // therefore needs a new branch here before this compiles.
                                val cardIcon = when (CardBrand.parse(item.cardType)) {
                                    null -> null
                                    CardBrand.UnionPay -> DrawableIds.icon_unionpay
                                    CardBrand.Visa -> DrawableIds.icon_visa
                                    CardBrand.JCB -> DrawableIds.icon_jcb
                                    CardBrand.MasterCard -> DrawableIds.icon_master
                                }
                                // If the type cannot be parsed, no logo is drawn and the end of
                                // the row stays empty.
                                cardIcon?.let {
                                    Image(
                                        painterResource(it),
                                        "",
                                        Modifier.width(30.dp),
                                        contentScale = ContentScale.Fit
                                    )
                                }
                            }

                            // Only this row calls onEdit, and it always passes true to clickable.
                            // This differs from the default-card control, whose second argument
                            // depends on isDefault.
                            if (item.hasInstalmentEntry) {
                                Row(
                                    modifier = Modifier
                                        .padding(top = 8.dp)
                                        .clickable(
                                            { onEdit(item) },
                                            true
                                        ),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(
                                        stringResource(StringIds.credit_card_installment_entry),
                                        color = colorResource(ColorIds.black_700),
                                        fontSize = 12.dp.dpToSp(),
                                        lineHeight = 18.dp.dpToSp()
                                    )
                                    // The arrow is tinted with the same black_700 as the text
                                    // beside it, so the label and the arrow read as one link.
                                    Image(
                                        painter = painterResource(DrawableIds.icon_common_right_tiny),
                                        contentDescription = "",
                                        modifier = Modifier
                                            .height(16.dp)
                                            .width(16.dp),
                                        contentScale = ContentScale.Fit,
                                        colorFilter = ColorFilter.tint(
                                            colorResource(ColorIds.black_700)
                                        )
                                    )
                                }
                            }
                        }
    }
}
