/*
 * Draws an offline payment screen in Compose: a carrier code card, a coupon link, and a payment
 * code panel with card footers and a pay type switch. payOfflineScreen overrides three theme
 * colors, then stacks carrierCode, couponEntry and, when data exists, payCode. payCode shows the
 * code image or an empty placeholder, an optional refresh row, the footer for the current PayType
 * and then payTypeSelector. Selection is never stored here: taps go out through callbacks such as
 * onSelect and onTypeSelected, and the highlight moves only when the caller passes new data. The
 * only remembered values in these bodies are carrierCode's expand flag and the screen's scroll
 * state.
 */
package app.wallet.ui

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.garravio.sdk.wallet.data.paytype.PayType
import com.garravio.sdk.wallet.formatCurrency
import image.CardImage

/**
 * Draws one half of the pay type switch: an icon above a label, centred in the full height that
 * the caller's modifier allows. Selection changes only the look, adding a top indicator and full
 * opacity. The item has no click handling of its own, so the caller attaches it through modifier.
 */
@Composable
internal fun payTypeSelectorItem(
    @DrawableRes iconRes: Int,
    text: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.fillMaxHeight(),
        contentAlignment = Alignment.TopCenter,
    ) {
        // The indicator shares the Box with the column and is aligned top centre, so it overlays
        // the content instead of pushing it down.
        if (selected) {
            Image(
                painter = painterResource(DrawableIds.pay_type_indicator),
                contentScale = ContentScale.Fit,
                contentDescription = "",
            )
        }

        // Unselected items fade to 70% opacity, so when CreditCard is current the stored value
        // item is dimmed.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .alpha(if (selected) 1f else 0.7f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The black_100 tint recolors every pixel of the icon, so any drawable passed as
            // iconRes shows in one flat color.
            Image(
                modifier = Modifier
                    .height(28.dp)
                    .width(28.dp),
                painter = painterResource(iconRes),
                contentDescription = "",
                colorFilter = ColorFilter.tint(colorResource(ColorIds.black_100)),
            )

            Text(
                modifier = Modifier.padding(top = 2.dp),
                text = text,
                color = colorResource(ColorIds.black_100),
                fontSize = 12.dp.textUnit,
                lineHeight = 18.dp.textUnit,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Placeholder shown where the payment code image would be: a 180dp empty code graphic with an
 * alert icon and a message on top. The message depends on payType, and the when has no else
 * branch, so every PayType value needs its own string here.
 */
@Composable
internal fun emptyPayCode(payType: PayType) {
    Box(contentAlignment = Alignment.Center) {
        Image(
            modifier = Modifier.size(180.dp),
            painter = painterResource(DrawableIds.empty_qrcode),
            contentScale = ContentScale.FillBounds,
            contentDescription = "",
        )

        // The Box centres this column over the graphic, so the icon and text float on the
        // placeholder.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                modifier = Modifier.size(24.dp),
                painter = painterResource(DrawableIds.icon_alert),
                contentScale = ContentScale.FillBounds,
                contentDescription = "",
                colorFilter = ColorFilter.tint(colorResource(ColorIds.black_900)),
            )

            Text(
                text = when (payType) {
                    PayType.StoredValue -> stringResource(StringIds.empty_stored_value_code)
                    PayType.CreditCard -> stringResource(StringIds.empty_credit_card_code)
                },
                color = colorResource(ColorIds.black_900),
                fontSize = 12.dp.textUnit,
                lineHeight = 18.dp.textUnit,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Bar of two equal-width items, one per PayType, that reports a switch through onSelect. Tapping
 * the item that is already current does nothing, so onSelect fires only on an actual change. The
 * highlight follows the payType argument, not the tap itself.
 */
@Composable
internal fun payTypeSelector(
    payType: PayType,
    onSelect: (PayType) -> Unit,
) {
    // Only the bottom corners are rounded, because this bar closes off the bottom of payCode's
    // column.
    val shape = RoundedCornerShape(bottomStart = 4.dp, bottomEnd = 4.dp)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(72.dp)
            .background(MaterialTheme.colors.primary, shape),
    ) {
        // The row repeats the same size and shape and paints black_800 at 40% alpha over the
        // primary fill, so the bar shows as a darkened primary color.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(72.dp)
                .background(colorResource(ColorIds.black_800).copy(alpha = 0.4f), shape),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) on both items splits the width evenly; for example, a 360dp bar gives
            // each item 180dp.
            payTypeSelectorItem(
                modifier = Modifier
                    .weight(1f)
                    .clickable(
                        onClick = {
                            if (payType != PayType.StoredValue) {
                                onSelect(PayType.StoredValue)
                            }
                        },
                        enabled = true,
                    ),
                iconRes = DrawableIds.icon_stored_value,
                text = stringResource(StringIds.pay_offline_type_stored_value),
                selected = payType == PayType.StoredValue,
            )
            payTypeSelectorItem(
                modifier = Modifier
                    .weight(1f)
                    .clickable(
                        onClick = {
                            if (payType != PayType.CreditCard) {
                                onSelect(PayType.CreditCard)
                            }
                        },
                        enabled = true,
                    ),
                iconRes = DrawableIds.icon_credit_card,
                text = stringResource(StringIds.pay_offline_type_credit_card),
                selected = payType == PayType.CreditCard,
            )
        }
    }
}

/**
 * Expandable card showing the carrier code. With no code, the whole card is a button that calls
 * onClick. With a code, tapping the card toggles a panel holding the optional barcode bitmap and
 * the code text, while a separate edit icon calls onClick instead.
 */
@Composable
internal fun carrierCode(
    code: String,
    bitmap: ImageBitmap?,
    onClick: () -> Unit,
) {
    // expand is remembered without a key, so it survives changes to code. If code becomes empty
    // while expand is true, the panel hides because of the visibility check below, but the flag
    // stays set and the panel reopens once a code returns.
    var expand by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .filletBackground(4.dp, fillColor = colorResource(ColorIds.black_100))
            .clickable(
                onClick = {
                    if (code.isEmpty()) {
                        // An empty code has nothing to expand, so the tap goes straight to
                        // onClick.
                        onClick()
                    } else {
                        // Flipping expand changes both the panel's visibility and the arrow's
                        // rotation below.
                        expand = !expand
                    }
                },
                enabled = true,
            ),
        verticalArrangement = Arrangement.Top,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    modifier = Modifier.padding(start = 16.dp),
                    text = stringResource(StringIds.pay_offline_carrier_title),
                    color = colorResource(ColorIds.black_900),
                    fontSize = 14.dp.textUnit,
                    lineHeight = 21.dp.textUnit,
                )

                // An empty code is replaced by the not-set string, so this slot never shows blank.
                Text(
                    modifier = Modifier.padding(start = 6.dp),
                    text = code.ifEmpty { stringResource(StringIds.pay_offline_carrier_not_set) },
                    color = colorResource(ColorIds.black_700),
                    fontSize = 13.dp.textUnit,
                    lineHeight = 19.dp.textUnit,
                )
            }

            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The edit icon appears only when a code exists, because without one the whole
                // card already calls onClick.
                if (code.isNotEmpty()) {
                    Image(
                        modifier = Modifier
                            .padding(end = 6.dp)
                            .height(24.dp)
                            .width(24.dp)
                            .clickable(onClick = onClick, enabled = true),
                        painter = painterResource(DrawableIds.icon_common_edit),
                        contentScale = ContentScale.FillHeight,
                        contentDescription = "",
                        colorFilter = ColorFilter.tint(colorResource(ColorIds.black_500)),
                    )
                }

                // The down arrow turns 180 degrees while expanded, so it points up.
                Image(
                    modifier = Modifier
                        .padding(end = 14.dp)
                        .height(24.dp)
                        .width(24.dp)
                        .rotate(if (expand) 180f else 0f),
                    painter = painterResource(DrawableIds.icon_common_down_tiny),
                    contentScale = ContentScale.FillHeight,
                    contentDescription = "",
                    colorFilter = ColorFilter.tint(colorResource(ColorIds.black_500)),
                )
            }
        }

        // visible needs a non-empty code as well as expand, so a cleared code never leaves an
        // empty panel open.
        AnimatedVisibility(visible = expand && code.isNotEmpty()) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(colorResource(ColorIds.black_300)),
                )

                // Without a bitmap, only the divider and the code text show. With one, FillBounds
                // stretches it to the full width and a 64dp height, so its aspect ratio is not
                // kept.
                bitmap?.let {
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center,
                    ) {
                        Image(
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .height(64.dp)
                                .fillMaxWidth(),
                            painter = BitmapPainter(it),
                            contentDescription = "",
                            contentScale = ContentScale.FillBounds,
                        )
                    }
                }

                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp, bottom = 16.dp),
                    text = code,
                    color = colorResource(ColorIds.black_800),
                    fontSize = 13.dp.textUnit,
                    lineHeight = 19.dp.textUnit,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

/**
 * Footer under the credit card code: a card selector, a summary row for the chosen card, and an
 * instalment banner when that card supports it. Nothing at all is drawn when data.cards is null.
 * Taps go out through data.onSelect with the tapped index, and which card looks selected comes
 * only from data.selectIndex.
 */
@Composable
internal fun creditCardPayCodeFooter(data: CreditCardPayCodeData) {
    val cards = data.cards
    if (cards != null) {
        val selectIndex = data.selectIndex
        // The selector needs at least one card and a chosen index. An empty list or a null index
        // skips it, but the summary row below is still drawn.
        if (cards.isNotEmpty() && selectIndex != null) {
            // cardSelector gets the list, the scroll flag, the current index and an index
            // callback, plus a lambda that draws each card with creditCardItem. An item counts as
            // selected when its index equals data.selectIndex.
            cardSelector(
                cards,
                data.scrollable,
                selectIndex,
                { data.onSelect(it) }) { cardIndex, cardData ->
                creditCardItem(cardData, data.selectIndex == cardIndex) {
                    data.onSelect(cardIndex)
                }
            }
        }

        // getOrNull turns an index outside the list into null instead of throwing. For example,
        // index 3 with two cards gives null, and the row below then shows the no-card warning.
        val selectCard = if (selectIndex != null) cards?.getOrNull(selectIndex) else null
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(62.dp)
                .background(colorResource(ColorIds.black_200))
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null index, an empty list or an out-of-range index all lead here and show a red
            // single-line warning.
            if (selectCard == null) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        modifier = Modifier
                            .width(13.dp)
                            .height(13.dp),
                        painter = painterResource(DrawableIds.icon_alert),
                        contentDescription = "",
                        colorFilter = ColorFilter.tint(colorResource(ColorIds.red_500)),
                    )

                    Text(
                        modifier = Modifier.padding(start = 4.dp),
                        text = stringResource(StringIds.pay_offline_no_credit_card),
                        color = colorResource(ColorIds.red_500),
                        fontSize = 14.dp.textUnit,
                        lineHeight = 21.dp.textUnit,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            } else {
                // An expired card is drawn at half opacity for its icon and title row, while the
                // expired note below stays at full strength in red.
                val alpha = if (selectCard.expired) {
                    0.5f
                } else {
                    1f
                }
                // weight(1f, false) lets the card details shrink when the add-card link also needs
                // room, without forcing them to fill the row.
                Row(
                    modifier = Modifier.weight(1f, false),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        modifier = Modifier
                            .height(30.dp)
                            .width(30.dp)
                            .alpha(alpha),
                        painter = cardIconPainter(selectCard.iconRes),
                        contentDescription = "",
                    )

                    Column(modifier = Modifier.padding(start = 8.dp)) {
                        Row(
                            modifier = Modifier.alpha(alpha),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The title takes the remaining width and ellipsizes, while the
                            // subtitle keeps its full width, so a long title is cut before the
                            // subtitle is.
                            Text(
                                modifier = Modifier.weight(1f, false),
                                text = selectCard.title,
                                color = colorResource(ColorIds.black_900),
                                fontSize = 14.dp.textUnit,
                                lineHeight = 21.dp.textUnit,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )

                            Text(
                                modifier = Modifier.padding(start = 4.dp, end = 8.dp),
                                text = selectCard.subtitle,
                                color = colorResource(ColorIds.black_900),
                                fontSize = 14.dp.textUnit,
                                lineHeight = 21.dp.textUnit,
                                maxLines = 1,
                            )
                        }

                        if (selectCard.expired) {
                            Text(
                                text = stringResource(StringIds.credit_card_expired),
                                color = colorResource(ColorIds.red_500),
                                fontSize = 12.dp.textUnit,
                                lineHeight = 18.dp.textUnit,
                                maxLines = 1,
                            )
                        }
                    }
                }
            }

            // Offer adding a card only when every saved card has expired
            if (cards.all { card -> card.expired }) {
                // all() returns true for an empty list, so this link also appears when no cards
                // are saved at all.
                Row(
                    modifier = Modifier.clickable(onClick = { data.onAddCard() }, enabled = true),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        modifier = Modifier,
                        text = stringResource(StringIds.pay_offline_add_credit_card),
                        color = colorResource(ColorIds.black_700),
                        fontSize = 14.dp.textUnit,
                        lineHeight = 21.dp.textUnit,
                    )

                    Image(
                        modifier = Modifier
                            .width(16.dp)
                            .height(16.dp),
                        painter = painterResource(DrawableIds.icon_common_right_tiny),
                        contentDescription = "",
                        colorFilter = ColorFilter.tint(colorResource(ColorIds.black_700)),
                    )
                }
            }
        }

        // The safe call treats a missing selected card as having no instalment. Tapping the banner
        // passes that card's id to onCardClick.
        if (selectCard?.installment == true) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(ColorIds.orange_500))
                    .clickable(onClick = { data.onCardClick(selectCard.id) }, enabled = true)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The annotated string joins the description in black_900 and the entry text in
                // blue_400 with a space between them. Both parts are bold through the Text's
                // fontWeight.
                Text(
                    text = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                color = colorResource(ColorIds.black_900),
                            )
                        ) {
                            append(stringResource(StringIds.pay_offline_instalment_desc))
                        }

                        append(" ")

                        withStyle(
                            style = SpanStyle(
                                color = colorResource(ColorIds.blue_400),
                            )
                        ) {
                            append(stringResource(StringIds.pay_offline_instalment_entry))
                        }
                    },
                    fontWeight = FontWeight.Bold,
                    fontSize = 14.dp.textUnit,
                    lineHeight = 21.dp.textUnit,
                )
            }
        }
    }
}

/**
 * One stored value card in the selector, drawn from its image URL, with a default card picture
 * while loading or on error. Selected, it is 66dp tall at full opacity with 5dp corners and a
 * primary border. Unselected, it is 56dp tall at half opacity with 3dp corners and a black_300
 * border.
 */
@Composable
internal fun storedValueCardItem(
    data: StoredValueCardData,
    selected: Boolean,
    onSelect: () -> Unit,
) {
    val height = if (selected) {
        66.dp
    } else {
        56.dp
    }
    val contentAlpha = if (selected) {
        1f
    } else {
        0.5f
    }
    val cornerRadius = if (selected) {
        5.dp
    } else {
        3.dp
    }
    val borderColor = if (selected) {
        MaterialTheme.colors.primary
    } else {
        colorResource(ColorIds.black_300)
    }
    Surface(
        modifier = Modifier.alpha(contentAlpha),
        shape = RoundedCornerShape(cornerRadius),
        border = BorderStroke(1.dp, borderColor),
    ) {
        // Only the height is fixed, so with FillHeight the drawn width follows the image's aspect
        // ratio. Clicks are disabled on the selected card, so tapping it again never calls
        // onSelect.
        CardImage.show(
            imageUrl = data.imageUrl,
            contentDescription = "",
            modifier = Modifier
                .height(height)
                .clickable(
                    enabled = !selected,
                    onClick = onSelect,
                ),
            placeHolder = painterResource(DrawableIds.member_card_default),
            error = painterResource(DrawableIds.member_card_default),
            contentScale = ContentScale.FillHeight,
        )
    }
}

/**
 * Footer under the stored value code: a card selector when both the card list and an index are
 * given, then a balance row for the chosen card. Unlike the credit card footer, a missing or
 * out-of-range selection draws nothing at all instead of a warning. The entry row passes the whole
 * card object to onCardClick, not an id.
 */
@Composable
internal fun storedValuePayCodeFooter(data: StoredValuePayCodeData) {
    val cards = data.cards
    val selectIndex = data.selectIndex
    if (cards != null && selectIndex != null) {
        // The selector is drawn even for an empty list, because only non-null cards and index are
        // checked here.
        cardSelector(
            cards,
            data.scrollable,
            selectIndex,
            { data.onSelect(it) }) { cardIndex, card ->
            storedValueCardItem(card, data.selectIndex == cardIndex) {
                data.onSelect(cardIndex)
            }
        }
    }

    val selectCard = if (selectIndex != null && cards != null) {
        cards.getOrNull(selectIndex)
    } else {
        null
    }

    if (selectCard != null) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(62.dp)
                .background(colorResource(ColorIds.black_200))
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
            ) {
                Text(
                    text = selectCard.name,
                    color = colorResource(ColorIds.black_600),
                    fontSize = 11.dp.textUnit,
                    lineHeight = 16.dp.textUnit,
                    textAlign = TextAlign.Center,
                )

                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(StringIds.pay_offline_stored_value_amount),
                        color = colorResource(ColorIds.black_900),
                        fontSize = 14.dp.textUnit,
                        lineHeight = 21.dp.textUnit,
                    )

                    // The balance uses the theme's surface color, which payOfflineScreen sets from
                    // themeColor.surface. formatCurrency receives the card's raw amount and its
                    // currency.
                    Text(
                        modifier = Modifier.padding(start = 8.dp),
                        text = formatCurrency(
                            selectCard.amount,
                            selectCard.currency,
                        ),
                        color = MaterialTheme.colors.surface,
                        fontSize = 14.dp.textUnit,
                        lineHeight = 21.dp.textUnit,
                    )
                }
            }

            // The entry label and its arrow form one tap target that hands the selected card to
            // data.onCardClick.
            Row(
                modifier = Modifier
                    .clickable(
                        onClick = {
                            data.onCardClick(selectCard)
                        },
                        enabled = true,
                    ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(StringIds.pay_offline_stored_value_entry),
                    color = colorResource(ColorIds.black_700),
                    fontSize = 14.dp.textUnit,
                    lineHeight = 21.dp.textUnit,
                )

                Image(
                    modifier = Modifier
                        .height(16.dp)
                        .width(16.dp),
                    painter = painterResource(DrawableIds.icon_common_right_tiny),
                    contentDescription = "",
                    colorFilter = ColorFilter.tint(colorResource(ColorIds.black_700)),
                )
            }

        }
    }

}

/**
 * One credit card tile in the selector. Selected, it is 106x66dp at full opacity with 5dp corners
 * and a primary border. Unselected, it is 94x56dp at 30% opacity with 3dp corners and a black_600
 * border. The background follows expiry rather than selection, and clicks are disabled on the
 * selected tile.
 */
@Composable
internal fun creditCardItem(
    data: CreditCardItemData,
    selected: Boolean,
    onSelect: () -> Unit,
) {
    val height = if (selected) {
        66.dp
    } else {
        56.dp
    }
    val width = if (selected) {
        106.dp
    } else {
        94.dp
    }
    val alpha = if (selected) {
        1f
    } else {
        0.3f
    }
    val cornerRadius = if (selected) {
        5.dp
    } else {
        3.dp
    }
    // bePadding scales the card icon's inset with selection: the icon sits 8dp from the right and
    // 4dp from the bottom when selected, and 6dp and 2dp otherwise.
    val bePadding = if (selected) {
        4.dp
    } else {
        2.dp
    }
    val backgroundColor = if (data.expired) {
        colorResource(ColorIds.black_300)
    } else {
        colorResource(ColorIds.black_100)
    }
    val strokeColor = if (selected) {
        MaterialTheme.colors.primary
    } else {
        colorResource(ColorIds.black_600)
    }
    Surface(
        modifier = Modifier.alpha(alpha),
        shape = RoundedCornerShape(cornerRadius),
        color = backgroundColor,
        border = BorderStroke(1.dp, strokeColor),
    ) {
        // This Box carries the fixed size and the click, and the text column and the icon box
        // below are stacked inside the same area.
        Box(
            modifier = Modifier
                .height(height)
                .width(width)
                .clickable(
                    enabled = !selected,
                    onClick = onSelect,
                ),
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 10.dp),
                verticalArrangement = Arrangement.Top,
            ) {
                Text(
                    modifier = Modifier.padding(top = 10.dp),
                    text = data.subtitle,
                    color = colorResource(ColorIds.black_900),
                    fontSize = 12.dp.textUnit,
                    lineHeight = 18.dp.textUnit,
                )

                // Expired cards add a red note under the subtitle, on top of the grey background
                // chosen above.
                if (data.expired) {
                    Text(
                        modifier = Modifier.padding(top = 4.dp),
                        text = stringResource(StringIds.credit_card_expired),
                        color = colorResource(ColorIds.red_500),
                        fontSize = 11.dp.textUnit,
                        lineHeight = 16.dp.textUnit,
                    )
                }
            }

            // fillMaxSize with BottomEnd alignment pins the card icon to the tile's lower right
            // corner, over the area the text column also uses.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(end = 4.dp + bePadding, bottom = bePadding),
                contentAlignment = Alignment.BottomEnd,
            ) {
                Image(
                    modifier = Modifier.width(20.dp),
                    painter = cardIconPainter(data.iconRes),
                    contentScale = ContentScale.Fit,
                    contentDescription = "",
                )
            }
        }
    }
}

/**
 * Public entry point for the screen. It copies the current MaterialTheme colors and replaces
 * primary, secondary and surface with Color values built from themeColor. Everything is drawn
 * inside that theme, so every use of primary and surface below picks up these colors.
 */
@Composable
fun payOfflineScreen(
    themeColor: WalletThemeColors,
    payData: PayCodeData?,
    carrierCode: String,
    carrierBitmap: ImageBitmap? = null,
    onPayCodeClick: () -> Unit = {},
    onCarrierCodeSelected: (CarrierCodeOption) -> Unit = {},
    onPayTypeSelected: (PayType) -> Unit = {},
) {
    val colors = MaterialTheme.colors.copy(
        primary = Color(themeColor.primary),
        secondary = Color(themeColor.secondary),
        surface = Color(themeColor.surface),
    )
    MaterialTheme(colors = colors) {
        // verticalScroll comes before padding, so the padding sits inside the scrolling content
        // and scrolls with it. spacedBy puts 12dp between the cards.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(vertical = 20.dp, horizontal = 15.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The carrier card's onClick is an action built from onCarrierCodeSelected, and it
            // fires either on an empty card or from the edit icon.
            carrierCode(carrierCode, carrierBitmap, CarrierCodeClickAction(onCarrierCodeSelected))

            // The coupon row also gets an action built from onCarrierCodeSelected.
            couponEntry(CouponEntryClickAction(onCarrierCodeSelected))

            // The payment code panel is drawn only when payData is non-null, so the carrier and
            // coupon rows still show before any code data exists.
            if (payData != null) {
                payCode(payData, onPayCodeClick, onPayTypeSelected)
            }
        }
    }
}

/**
 * Fixed 48dp row that works as one tap target for onClick, with a label on the left and a right
 * arrow on the right. It holds no state.
 */
@Composable
internal fun couponEntry(
    onClick: () -> Unit = {},
) {
    Row(
        modifier = Modifier
            .height(48.dp)
            .fillMaxWidth()
            .filletBackground(4.dp, fillColor = colorResource(ColorIds.black_100))
            .clickable(onClick = onClick, enabled = true),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier.padding(start = 16.dp),
            text = stringResource(StringIds.pay_offline_coupon_entry),
            color = colorResource(ColorIds.black_900),
            fontSize = 14.dp.textUnit,
            lineHeight = 21.dp.textUnit,
        )

        Image(
            modifier = Modifier
                .padding(end = 14.dp)
                .height(24.dp)
                .width(24.dp),
            painter = painterResource(DrawableIds.icon_common_right_tiny),
            contentScale = ContentScale.FillHeight,
            contentDescription = "",
            colorFilter = ColorFilter.tint(colorResource(ColorIds.black_500)),
        )
    }
}

/**
 * Payment code panel that draws, in order, the code image area, a refresh row, the footer for
 * data.type and the pay type switch. The footer and the switch read the same data.type, so
 * switching types changes the panel only once the caller passes new data.
 */
@Composable
internal fun payCode(
    data: PayCodeData,
    onClick: () -> Unit,
    onTypeSelected: (PayType) -> Unit,
) {
    val code = data.code
    val bitmap = data.bitmap

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .filletBackground(4.dp, fillColor = colorResource(ColorIds.black_100)),
        verticalArrangement = Arrangement.Top,
    ) {
        // The 180dp area is reserved even when nothing fills it. A bitmap takes priority, an empty
        // code string shows emptyPayCode, and a null code with no bitmap leaves the area blank.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 30.dp)
                .height(180.dp),
            contentAlignment = Alignment.Center,
        ) {
            // For example, a null bitmap with an empty code gives the placeholder, while a bitmap
            // with an empty code still shows the bitmap.
            if (bitmap != null) {
                Image(
                    modifier = Modifier.size(180.dp),
                    painter = BitmapPainter(bitmap),
                    contentScale = ContentScale.FillBounds,
                    contentDescription = "",
                )
            } else if (code != null && code.isEmpty()) {
                emptyPayCode(data.type)
            }
        }

        // The row is clickable only when data.clickable is true. With no refreshCode, the row
        // stays empty but keeps its 28dp of vertical padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp, bottom = 20.dp)
                .clickable(
                    enabled = data.clickable,
                    onClick = onClick,
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            data.refreshCode?.let { refreshCode ->
                Image(
                    modifier = Modifier
                        .padding(end = 6.dp)
                        .height(16.dp)
                        .width(16.dp),
                    painter = painterResource(DrawableIds.icon_reload),
                    contentScale = ContentScale.FillHeight,
                    contentDescription = "",
                    colorFilter = ColorFilter.tint(colorResource(ColorIds.black_500)),
                )
                // refreshCode is passed as the format argument of the refresh string.
                Text(
                    text = stringResource(StringIds.pay_offline_refresh_code, refreshCode),
                    color = colorResource(ColorIds.black_600),
                    fontSize = 11.dp.textUnit,
                    lineHeight = 16.dp.textUnit,
                    textAlign = TextAlign.Center
                )
            }
        }

        // A footer appears only when the part matching data.type is non-null. The other part is
        // ignored even if it is set.
        when (data.type) {
            PayType.StoredValue -> data.storedValue?.let {
                storedValuePayCodeFooter(data = it)
            }
            PayType.CreditCard -> data.creditCard?.let {
                creditCardPayCodeFooter(data = it)
            }
        }
        // The switch is drawn last, after the footer, so its bottom-rounded bar closes the panel.
        payTypeSelector(data.type, onTypeSelected)
    }
}
