/*
 * Renders a payment-method picker for a confirm-to-pay step with Jetpack Compose.
 * ConfirmToPayScreen applies a theme and shows an optional card expiry header. It then lists each
 * PaymentMethod through MethodItem in a scrollable column with a custom Scrollbar, and ends with a
 * confirm button. MethodItem draws a radio button plus a row chosen by the method's runtime type,
 * and adds CreditCardInstalment below a selected credit card that has instalment options. No state
 * is kept here: selection, instalment choice and enablement are read from the passed objects, and
 * every user action goes out through the callback lambdas, so the caller must recompose with
 * updated data before a choice shows on screen.
 */
package com.garravio.sdk.wallet

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.wallet.ui.ComposeDimensionHelper
import app.wallet.ui.CreditCardTransaction
import app.wallet.ui.CardExpiryInfo
import app.wallet.ui.PayOfflineTheme
import app.wallet.ui.PaymentMethod
import app.wallet.ui.StoredValueTransaction
import app.wallet.ui.TransactionPaymentMethodState

import image.CardImage

import kotlinx.coroutines.launch

/**
 * Draws a draggable vertical scroll indicator for a ScrollState owned by the caller. The thumb's
 * size and position are derived from the state on every recomposition, so the thumb follows
 * scrolling done elsewhere. When reversed is true, drag deltas are negated before they are applied
 * to the state.
 */
@Composable
fun Scrollbar(
    state: ScrollState,
    modifier: Modifier = Modifier,
    reversed: Boolean = false,
    thickness: Dp = 6.dp,
    thumbColor: Color = colorResource(app.wallet.ui.ColorIds.black_600),
    trackColor: Color = colorResource(app.wallet.ui.ColorIds.black_300)
) {
    // When the content fits, maxValue is 0 and no track or thumb is composed at all, so short
    // lists show no scrollbar.
    if (state.maxValue > 0) {
        BoxWithConstraints(
            modifier = modifier
                .fillMaxHeight()
                .width(thickness)
                .background(trackColor, RoundedCornerShape(thickness / 2))
        ) {
            val density = LocalDensity.current
            val coroutineScope = rememberCoroutineScope()

            // Thumb size and offset follow the visible share of the scrollable content
            val scrollbarHeight = with(density) { maxHeight.toPx() }
            // Total content length is taken as the scroll range plus the track height, which
            // treats the track as if it were exactly as tall as the scrolled viewport.
            val contentHeight = state.maxValue + scrollbarHeight
            // The thumb covers the visible share of the track. For example, with a 400px track and
            // maxValue 600, contentHeight is 1000 and the thumb is 400*400/1000 = 160px tall.
            val thumbHeight = with(density) {
                (scrollbarHeight * scrollbarHeight / contentHeight).toDp()
            }
            // state.value is an Int divided by a Float, so this is float math and does not
            // truncate. With the numbers above and value 300, the offset is 300/1000*400 = 120px,
            // and at value 600 it is 240px, which puts the thumb's bottom at the track's end.
            val thumbOffset = with(density) {
                (state.value / contentHeight * scrollbarHeight).toDp()
            }
            // Converts thumb movement into content movement. With content 1000 and track 400 the
            // ratio is 2.5, so dragging the thumb 10px scrolls the content 25px.
            val scrollRatio = contentHeight / scrollbarHeight

            // Modifier order matters here. The top padding pushes the thumb down, and only after
            // it are the height, background and pointer handling applied, so the offset area stays
            // transparent and cannot be dragged.
            Box(
                modifier = Modifier
                    .width(thickness)
                    .padding(top = thumbOffset)
                    .height(thumbHeight)
                    .background(thumbColor, RoundedCornerShape(thickness / 2))
                    .pointerInput(scrollRatio) {
                        // Keying pointerInput on scrollRatio restarts the gesture detector when
                        // the ratio changes, so a drag never keeps using a ratio from an older
                        // content size. Consuming each change keeps parent scroll containers from
                        // also reacting to the drag.
                        detectVerticalDragGestures { change, dragAmount ->
                            change.consume()
                            val delta = dragAmount * scrollRatio
                            // scrollBy is a suspend function, so each drag event launches it in
                            // the composition's coroutine scope instead of blocking the gesture
                            // callback.
                            coroutineScope.launch {
                                state.scrollBy(if (reversed) -delta else delta)
                            }
                        }
                    }
            )
        }
    }
}

/**
 * Shows a stored-value method as two tap areas. The weighted left part selects the method and is
 * built with !txn.disabled as its enabled flag. The right part always passes txn.id to
 * onStoredValue, whatever the disabled flag is.
 */
@Composable
fun StoredValueTransItem(
    txn: StoredValueTransaction,
    onSelectMethod: (PaymentMethod) -> Unit,
    onStoredValue: (String) -> Unit
) {
    val enabled = !txn.disabled
    Row(verticalAlignment = Alignment.CenterVertically) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = ComposeDimensionHelper
                .clickable(Modifier.weight(1f), { onSelectMethod(txn) }, enabled)
                .padding(vertical = 12.dp)
        ) {
            // The 1dp bordered surface frames the card image. Both the placeholder and the error
            // painter use the default member card drawable, so a missing or failing imageUrl still
            // leaves a card-shaped image.
            Surface(
                shape = RoundedCornerShape(4.dp),
                border = BorderStroke(1.dp, colorResource(app.wallet.ui.ColorIds.black_300))
            ) {
                CardImage(
                    imageUrl = txn.imageUrl,
                    contentDescription = "",
                    modifier = Modifier.width(30.dp),
                    contentScale = ContentScale.FillWidth,
                    placeholder = painterResource(app.wallet.ui.DrawableIds.member_card_default),
                    error = painterResource(app.wallet.ui.DrawableIds.member_card_default)
                )
            }
            Column(modifier = Modifier.padding(start = 8.dp).weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        stringResource(app.wallet.ui.StringIds.stored_value_amount),
                        color = colorResource(app.wallet.ui.ColorIds.black_800),
                        fontSize = ComposeDimensionHelper.textSize(14.dp),
                        lineHeight = ComposeDimensionHelper.textSize(21.dp)
                    )
                    // MaterialTheme.colors.surface is the surface color that ConfirmToPayScreen
                    // overrides from PayOfflineTheme, so this amount takes the caller's theme
                    // color.
                    Text(
                        formatCurrency(txn.amount, txn.currency),
                        modifier = Modifier.padding(start = 4.dp),
                        color = MaterialTheme.colors.surface,
                        fontSize = ComposeDimensionHelper.textSize(14.dp),
                        lineHeight = ComposeDimensionHelper.textSize(21.dp)
                    )
                }
                Text(
                    txn.label,
                    color = colorResource(app.wallet.ui.ColorIds.black_700),
                    fontSize = ComposeDimensionHelper.textSize(11.dp),
                    lineHeight = ComposeDimensionHelper.textSize(16.dp)
                )
            }
        }
        // This action row is built with a literal true as its enabled flag, unlike the selection
        // row above, and it reports only the transaction id rather than the whole method.
        Row(
            modifier = ComposeDimensionHelper
                .clickable(Modifier.padding(start = 16.dp), { onStoredValue(txn.id) }, true)
                .padding(start = 16.dp)
                .padding(vertical = 20.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                stringResource(app.wallet.ui.StringIds.stored_value_action),
                color = colorResource(app.wallet.ui.ColorIds.black_700),
                fontSize = ComposeDimensionHelper.textSize(12.dp),
                lineHeight = ComposeDimensionHelper.textSize(18.dp)
            )
            Image(
                painter = painterResource(app.wallet.ui.DrawableIds.icon_common_right_tiny),
                contentDescription = "",
                modifier = Modifier.height(16.dp),
                colorFilter = ColorFilter.tint(colorResource(app.wallet.ui.ColorIds.black_700))
            )
        }
    }
}

/**
 * Draws a credit card row. An expired card is dimmed to half opacity and shows a red expired
 * label. The row is built with a click flag that is false for a card that is expired or disabled,
 * while a card that is only disabled keeps full opacity.
 */
@Composable
fun CreditCardTransItem(
    txn: CreditCardTransaction,
    onSelectMethod: (PaymentMethod) -> Unit
) {
    val op = if (txn.expired) 0.5f else 1f
    Row(verticalAlignment = Alignment.CenterVertically,
        modifier = ComposeDimensionHelper
            .clickable(Modifier.fillMaxWidth(), { onSelectMethod(txn) }, !txn.expired && !txn.disabled)
            .padding(vertical = 12.dp)
    ) {
        // The brand string is mapped through ApiRetrofitProvider.fromName. Any brand outside the
        // four listed cases, including one the lookup does not recognise, falls back to the
        // generic card-entry drawable.
        val cardImg = when (ApiRetrofitProvider.fromName(txn.cardBrand)) {
            ApiRetrofitProvider.Visa -> app.wallet.ui.DrawableIds.icon_visa
            ApiRetrofitProvider.JCB ->  app.wallet.ui.DrawableIds.icon_jcb
            ApiRetrofitProvider.MasterCard -> app.wallet.ui.DrawableIds.icon_master
            ApiRetrofitProvider.UnionPay -> app.wallet.ui.DrawableIds.icon_unionpay
            else -> {
                app.wallet.ui.DrawableIds.creditcard_input
            }
        }
        Image(
            painter = painterResource(id=cardImg),
            alpha = op,
            contentDescription = "",
            modifier = Modifier
                .width(30.dp)
        )
        Column(modifier = Modifier.padding(start = 8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    stringResource(app.wallet.ui.StringIds.credit_card),
                    modifier = Modifier.alpha(op),
                    color = colorResource(app.wallet.ui.ColorIds.black_800),
                    fontSize = ComposeDimensionHelper.textSize(14.dp),
                    lineHeight = ComposeDimensionHelper.textSize(21.dp)
                )
                // The error badge appears only for cards that are not expired and have a non-null
                // errorMessage, so an expired card shows the expired label instead and never both.
                if (!txn.expired) {
                    txn.errorMessage?.let {
                        Text(it,
                            modifier = app.wallet.ui.BorderedBackground
                                .roundedBackground(4f, Modifier.padding(horizontal = 4.dp),
                                    colorResource(app.wallet.ui.ColorIds.black_300).toArgb().toLong())
                                .padding(horizontal = 4.dp),
                            color = colorResource(app.wallet.ui.ColorIds.black_700),
                            fontSize = ComposeDimensionHelper.textSize(11.dp),
                            lineHeight = ComposeDimensionHelper.textSize(16.dp)
                        )
                    }
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The card number is held to one line of at most 100dp and cut with an ellipsis,
                // which leaves room in the row for the holder name and the expired label.
                Text(txn.cardNumber,
                    modifier = Modifier.widthIn(max = 100.dp).alpha(op),
                    color = colorResource(app.wallet.ui.ColorIds.black_700),
                    overflow = TextOverflow.Ellipsis,
                    fontSize = ComposeDimensionHelper.textSize(11.dp),
                    lineHeight = ComposeDimensionHelper.textSize(16.dp),
                    maxLines = 1)
                Text(txn.cardHolder,
                    modifier = Modifier.padding(start = 4.dp).alpha(op),
                    color = colorResource(app.wallet.ui.ColorIds.black_700),
                    fontSize = ComposeDimensionHelper.textSize(11.dp),
                    lineHeight = ComposeDimensionHelper.textSize(16.dp))
                if(txn.expired) {
                    // The expired label gets no alpha modifier, so it stays at full red while the
                    // rest of the row is dimmed.
                    Text(text = stringResource(app.wallet.ui.StringIds.credit_card_expired),
                        modifier = Modifier.padding(start = 4.dp),
                        color = colorResource(app.wallet.ui.ColorIds.red_500),
                        fontSize = ComposeDimensionHelper.textSize(11.dp),
                        lineHeight = ComposeDimensionHelper.textSize(16.dp)
                        )
                }
            }
        }
    }
}

/**
 * Lists the card's instalment options as bordered, full-width tappable boxes. Each box reports its
 * AllowInstalmentInfo through onSelectInstalment, including the one already selected. A null
 * instalments list leaves the column empty.
 */
@Composable
fun CreditCardInstalment(
    txn: CreditCardTransaction,
    onSelectInstalment: (AllowInstalmentInfo) -> Unit
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier.padding(start = 44.dp, end = 54.dp)
        ) {
        txn.instalments?.forEach {
            // An option counts as selected only when selectedInstalment is non-null and equal to
            // it, so with no selection every option uses the grey style.
            val selected = txn.selectedInstalment != null && it == txn.selectedInstalment
            // The first color of the pair fills the background and the second draws the 1dp
            // border: blue for the selected option, grey for the rest.
            val item = if (selected) {
                Pair(colorResource(app.wallet.ui.ColorIds.blue_100), colorResource(app.wallet.ui.ColorIds.blue_400))
            } else {
                Pair(colorResource(app.wallet.ui.ColorIds.black_100), colorResource(app.wallet.ui.ColorIds.black_400))
            }
            val modifier = app.wallet.ui.BorderedBackground.roundedBackground(5f, Modifier.fillMaxWidth(), item.first.toArgb().toLong())
                .border(1.dp, item.second, shape = RoundedCornerShape(5.dp))

            Text(it.displayText, modifier = ComposeDimensionHelper
                .clickable(modifier, { onSelectInstalment(it) }, true)
                .padding(horizontal = 16.dp, vertical = 9.dp),
                color = colorResource(app.wallet.ui.ColorIds.black_900),
                fontSize = ComposeDimensionHelper.textSize(12.dp),
                lineHeight = ComposeDimensionHelper.textSize(18.dp)
            )
        }
    }

}

/**
 * Draws one method row, with a radio button, followed by the instalment list when this method is
 * selected. Which callbacks a row can fire depends on its subtype: stored-value rows also forward
 * onStoredValue, and credit card rows forward onSelectInstalment through their instalment list.
 */
@Composable
fun MethodItem(
    method: PaymentMethod,
    selected: Boolean,
    onSelectMethod: (PaymentMethod) -> Unit,
    onSelectInstalment: (AllowInstalmentInfo) -> Unit,
    onStoredValue: (String) -> Unit
) {
    Row(modifier = Modifier
        .padding(vertical = 6.dp)
        .padding(end = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        RadioButton(
            selected = selected,
            onClick = {
                if (!selected) {
                    onSelectMethod(method)
                }
            },
            enabled = method.isEnabled(),
            colors = RadioButtonDefaults.colors(
                selectedColor = colorResource(app.wallet.ui.ColorIds.default_blue),
                unselectedColor = colorResource(app.wallet.ui.ColorIds.neutral),
                disabledColor = colorResource(app.wallet.ui.ColorIds.black_400)
            )
        )
        // The when has no else branch, so a PaymentMethod of any other subtype shows only its
        // radio button.
        when (method) {
            is CreditCardTransaction -> {
                CreditCardTransItem(method, onSelectMethod)
            }
            is StoredValueTransaction -> {
                StoredValueTransItem(method, onSelectMethod, onStoredValue)
            }

        }
    }
    if (selected) {
        when (method) {
            is CreditCardTransaction -> {
                val instalments = method.instalments
                // A null list counts as empty through the elvis, so instalments appear only for a
                // selected credit card with at least one option.
                if (instalments?.isNotEmpty() ?: false) {
                    CreditCardInstalment(method) { onSelectInstalment(it) }
                }
            }
        }
    }
}

/**
 * Builds the whole confirm screen. Theme colors come from themeColor, and every user action goes
 * to a callback. If methods is null, only the expiry header can appear and no list or confirm
 * button is composed. The enabled flag controls the confirm button's color, its click flag and the
 * message shown above it.
 */
@Composable
fun ConfirmToPayScreen(themeColor: PayOfflineTheme,
                       expiry: CardExpiryInfo?,
                       methods: TransactionPaymentMethodState?,
                       enabled: Boolean,
                       onSelectMethod: (PaymentMethod) -> Unit,
                       onSelectInstalment: (AllowInstalmentInfo) -> Unit,
                       onAddCreditCard: () -> Unit,
                       onStoredValue: (String) -> Unit,
                       onConfirmClick: () -> Unit) {
    // The primary, secondary and surface colors are replaced for everything in this block. Child
    // composables that read MaterialTheme.colors, such as the stored-value amount and the button
    // label, pick up the caller's theme.
    MaterialTheme(colors = MaterialTheme.colors.copy(
        primary = Color(themeColor.primary),
        secondary = Color(themeColor.secondary),
        surface = Color(themeColor.surface)
    )) {
        Column(modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (expiry != null) {
                Text(
                    stringResource(
                        app.wallet.ui.StringIds.confirm_to_pay_expiry_date,
                        expiry.expiryDate
                    ),
                    modifier = Modifier
                        .padding(top = 15.dp),
                    color = colorResource(app.wallet.ui.ColorIds.black_800),
                    fontWeight = FontWeight.Bold,
                    fontSize = ComposeDimensionHelper.textSize(11.dp),
                    lineHeight = ComposeDimensionHelper.textSize(16.dp)
                )
                Text(expiry.maskedNumber,
                    modifier = Modifier
                        .padding(top = 15.dp),
                    color = MaterialTheme.colors.surface,
                    fontWeight = FontWeight.Bold,
                    fontSize = ComposeDimensionHelper.textSize(40.dp),
                    lineHeight = ComposeDimensionHelper.textSize(58.dp)
                )
            }
            if (methods != null) {
                // weight(1f) gives the list whatever height the parent Column has left after the
                // header and button, so the list scrolls inside that space while the confirm
                // button stays below it.
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                    contentAlignment = Alignment.TopEnd
                ) {
                    // This one scroll state is shared by the scrolling column and the Scrollbar
                    // drawn over it, so the thumb follows the list and dragging the thumb scrolls
                    // the list.
                    val state = rememberScrollState()
                    Column(modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 15.dp)
                        .verticalScroll(state),
                        verticalArrangement = Arrangement.spacedBy(6.dp)
                    ) {
                        // Selection comes from each method's own isSelected, so several methods,
                        // or none, can appear selected if the data says so.
                        methods.methods.forEach { method ->
                            MethodItem(method, method.isSelected(),
                                onSelectMethod, onSelectInstalment, onStoredValue)
                        }
                        // The add-card entry appears after all methods only while the state
                        // reports no valid credit card, and tapping it calls onAddCreditCard.
                        if (!methods.hasValidCreditCard) {
                            Row(
                                modifier = ComposeDimensionHelper
                                    .clickable(Modifier
                                        .fillMaxWidth()
                                        .padding(top = 6.dp), { onAddCreditCard() }, true)
                                    .padding(start = 16.dp, top = 16.dp, bottom = 16.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Image(
                                    painter = painterResource(id = app.wallet.ui.DrawableIds.icon_plus),
                                    contentDescription = "",
                                    modifier = Modifier.height(16.dp).width(16.dp),
                                    colorFilter = ColorFilter.tint(
                                        colorResource(app.wallet.ui.ColorIds.blue_500),
                                    ),
                                )
                                Text(
                                    stringResource(app.wallet.ui.StringIds.add_credit_card_entry),
                                    modifier = Modifier.padding(start = 8.dp),
                                    color = colorResource(app.wallet.ui.ColorIds.blue_500),
                                    fontSize = ComposeDimensionHelper.textSize(14.dp),
                                    lineHeight = ComposeDimensionHelper.textSize(21.dp),
                                    textAlign = TextAlign.Center,
                                )
                            }
                        }
                    }
                    // As the second child of a Box aligned TopEnd, the scrollbar is drawn over the
                    // list's right edge, inset 8dp from the top, bottom and right.
                    Scrollbar(state, modifier= Modifier
                        .padding(vertical = 8.dp)
                        .padding(end = 8.dp)
                    )
                }
            }
            if (methods != null) {
                // The button uses the theme primary color when enabled and grey otherwise. The
                // same enabled flag is passed to the button's clickable, so the look and the click
                // flag always match.
                val color = if (enabled) {
                    MaterialTheme.colors.primary
                } else {
                    colorResource(app.wallet.ui.ColorIds.black_400)
                }

                if (!enabled) {
                    // The explanatory message sits directly above the confirm button and appears
                    // only when the button is disabled.
                    Text(stringResource(app.wallet.ui.StringIds.no_valid_transaction_method),
                        modifier = Modifier.padding(horizontal = 12.dp),
                        color = MaterialTheme.colors.surface,
                        fontSize = ComposeDimensionHelper.textSize(14.dp),
                        lineHeight = ComposeDimensionHelper.textSize(18.dp),
                        textAlign = TextAlign.Center
                    )
                }

                val modifier = app.wallet.ui.BorderedBackground
                    .roundedBackground(4f, Modifier
                        .fillMaxWidth()
                        .padding(12.dp)
                        .height(44.dp), color.toArgb().toLong())
                // Confirm goes through onConfirmClick with no selection data of its own, so the
                // caller must already hold the chosen method and instalment from the earlier
                // callbacks.
                Box(modifier = ComposeDimensionHelper.clickable(modifier, { onConfirmClick() }, enabled),
                    contentAlignment = Alignment.Center,
                    ) {
                    Text(stringResource(app.wallet.ui.StringIds.direct_pay),
                        color = MaterialTheme.colors.secondary,
                        fontSize = ComposeDimensionHelper.textSize(14.dp),
                        lineHeight = ComposeDimensionHelper.textSize(18.dp),
                        textAlign = TextAlign.Center
                        )
                }
            }
        }
    }

}
