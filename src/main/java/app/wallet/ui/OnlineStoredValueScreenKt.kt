/*
 * Draws an online stored-value top-up screen in Jetpack Compose. The screen has a payment-card
 * header, an amount line with limit warnings and preset options, the chosen stored-value card, a
 * numeric keypad and a confirm bar. OnlineStoredValueScreen is the entry point. It reads
 * everything from a nullable StoredValueOnlineState and passes the pieces to the smaller
 * composables below. Keypad presses, option taps, card switches and confirm clicks all go back
 * through that state's callbacks. No composable here keeps the amount itself, so the display
 * changes only when a new state is passed in. With a null state, taps do nothing and the confirm
 * bar is not drawn.
 */
package app.wallet.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garravio.sdk.wallet.Currency
import com.garravio.sdk.wallet.formatCurrency

/**
 * Lays out the keys from storedValueKeyboardKeys() as a grid. Every row and every key gets an
 * equal weight, so the keypad stretches to fill whatever height the caller gives it.
 */
@Composable
internal fun StoredValueKeyboard(
    modifier: Modifier = Modifier,
    color: Color,
    onDigitClick: (Int) -> Unit,
    onBackspaceClick: () -> Unit
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceAround
    ) {
        // Splits the keys into rows of three; twelve keys would give four rows. A count not
        // divisible by three leaves a shorter last row, and its keys each still take weight 1f, so
        // they come out wider.
        storedValueKeyboardKeys().chunked(3).forEach { rowKeys ->
            Row(
                modifier = modifier.fillMaxSize().weight(1f),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Maps each key kind to its tap handler. Empty gets null, so tapping that slot
                // runs nothing even though its box is still made clickable.
                rowKeys.forEach { key ->
                    val onKeyClick: (() -> Unit)? = when (key) {
                        is KeyboardKey.Digit -> { { onDigitClick(key.value) } }
                        is KeyboardKey.Empty -> null
                        is KeyboardKey.Backspace -> { { onBackspaceClick() } }
                    }
                    // BoxWithConstraints exposes maxHeight for sizing the label below. For
                    // example, a 30.dp key gives a 24.dp label, while a 50.dp key gives 40.dp,
                    // which is cut down to 28.dp.
                    BoxWithConstraints(
                        modifier = Modifier.weight(1f).clickableIf(onClick = { onKeyClick?.invoke() }, enabled = true),
                        contentAlignment = Alignment.Center
                    ) {
                        // label size follows 80% of the key height, capped at 28.dp
                        val keySize = remember(maxHeight) { (maxHeight * 8 / 10).coerceAtMost(28.dp) }
                        when (key) {
                            is KeyboardKey.Digit -> {
                                Text(
                                    text = key.value.toString(),
                                    color = color,
                                    fontSize = keySize.textSize(),
                                    textAlign = TextAlign.Center
                                )
                            }
                            is KeyboardKey.Empty -> {
                                // Empty still gets a weighted box with a spacer, so the keys that
                                // follow stay in their grid columns.
                                Spacer(modifier = Modifier)
                            }
                            is KeyboardKey.Backspace -> {
                                // The backspace icon is tinted with the same color as the digits
                                // so the whole keypad matches.
                                Image(
                                    painter = painterResource(id = DrawableIds.icon_backspace),
                                    contentDescription = "",
                                    colorFilter = ColorFilter.tint(color)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows the amount being entered, an optional limit warning, the preset amount chips, the limit
 * description and a divider. Limits arrive as ready-formatted strings, and option taps report only
 * the index.
 */
@Composable
internal fun StoredValueDepositSection(
    currency: Currency?,
    depositAmount: Int?,
    lowerLimit: String?,
    upperLimit: String?,
    totalLimit: String?,
    isAmountInvalid: Boolean,
    isUpperLimitBelowTotal: Boolean,
    options: List<StoredValueDisplay>,
    onOptionClick: (Int) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(top = 20.dp)
    ) {
        // Uses black_500 while no amount has been entered, so the formatted zero looks like a
        // placeholder, and black_900 once there is a value. Because remember is keyed on
        // depositAmount, the derived state is rebuilt on each change.
        val amountColorId = remember(depositAmount) {
            derivedStateOf { if (depositAmount == null) ColorIds.black_500 else ColorIds.black_900 }
        }
        // Without a currency the whole amount line is left out, because both the formatting and
        // the symbol need it.
        if (currency != null) {
            val amountText = remember(depositAmount, currency) {
                // A null amount is formatted as 0. removePrefix strips the symbol only when the
                // formatted text starts with it, so the symbol can be drawn separately in its own
                // color.
                formatCurrency(depositAmount ?: 0, currency).removePrefix(currency.symbol)
            }
            // The symbol always stays dark, while the digits take amountColorId, so only the
            // number fades when it is a placeholder.
            val amountString = buildAnnotatedString {
                withStyle(SpanStyle(color = colorResource(id = ColorIds.black_900))) {
                    append(currency.symbol)
                }
                withStyle(SpanStyle(color = colorResource(id = amountColorId.value))) {
                    append(amountText)
                }
            }
            // The amount line is kept to a single line and cut with an ellipsis if it is too wide.
            Text(
                text = amountString,
                modifier = Modifier.cursor(colorResource(id = ColorIds.black_700), true, amountString, 2.dp),
                color = colorResource(id = ColorIds.black_900),
                fontSize = 36.dp.textSize(),
                lineHeight = 52.dp.textSize(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        // The warning needs the amount and all three limits present as well as isAmountInvalid. If
        // any of them is null, the warning stays hidden even when the amount is invalid.
        if (depositAmount != null && lowerLimit != null && upperLimit != null && totalLimit != null && isAmountInvalid) {
            // When isUpperLimitBelowTotal is true, the longer message with lower, upper and total
            // limits is used. Otherwise only the lower and total limits are shown.
            val warning = if (isUpperLimitBelowTotal) {
                stringResource(id = StringIds.stored_value_online_full_warning, lowerLimit, upperLimit, totalLimit)
            } else {
                stringResource(id = StringIds.stored_value_online_warning, lowerLimit, totalLimit)
            }
            Text(
                text = warning,
                color = colorResource(id = ColorIds.red_500),
                fontSize = 12.dp.textSize(),
                lineHeight = 18.dp.textSize(),
                overflow = TextOverflow.Ellipsis
            )
        }
        // Only the chip's position goes back to the caller. The caller must therefore resolve it
        // against the same options list it passed in here.
        LazyRow(
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            itemsIndexed(options) { index, option ->
                StoredValueOptionItem(
                    text = option.displayString,
                    onClick = { onOptionClick(index) }
                )
            }
        }
        // The description needs only the lower and total limits, so it can appear even when the
        // upper limit is missing.
        if (lowerLimit != null && totalLimit != null) {
            Text(
                text = stringResource(id = StringIds.stored_value_online_desc, lowerLimit, totalLimit),
                modifier = Modifier.padding(top = 4.dp),
                color = colorResource(id = ColorIds.black_600),
                fontSize = 12.dp.textSize(),
                lineHeight = 18.dp.textSize()
            )
        }
        // A 1.dp tall full-width spacer with a background color serves as a divider under the
        // section.
        Spacer(
            modifier = Modifier.padding(top = 12.dp).fillMaxWidth().height(1.dp).background(colorResource(id = ColorIds.black_300))
        )
    }
}

/**
 * Draws a preset amount as a pill. Corners of 100.dp are larger than half of any normal chip
 * height, so the ends come out fully round.
 */
@Composable
internal fun StoredValueOptionItem(
    text: String,
    onClick: () -> Unit
) {
    Surface(
        shape = RoundedCornerShape(100.dp),
        color = colorResource(id = ColorIds.black_200)
    ) {
        Box(contentAlignment = Alignment.Center) {
            Text(
                text = text,
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp).clickableIf(onClick = onClick, enabled = true),
                color = colorResource(id = ColorIds.black_800),
                fontSize = 14.dp.textSize(),
                fontWeight = FontWeight.Bold,
                lineHeight = 21.dp.textSize()
            )
        }
    }
}

/**
 * Stacks an upper column that takes all free height above a confirm bar. The upper column holds
 * the card panel and the keypad. The stored-value card list and its selected index come in
 * separately from composeState.
 */
@Composable
internal fun OnlineStoredValueScreen(
    storedValueCards: List<StoredValueCard>?,
    currentStoredValueCardIndex: Int?,
    composeState: StoredValueOnlineState?
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween combined with the keypad's own weight lets the keypad take the height left
        // under the card panel.
        Column(
            modifier = Modifier.fillMaxWidth().weight(1f),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(12.dp).background(colorResource(id = ColorIds.black_100), RoundedCornerShape(4.dp)),
                verticalArrangement = Arrangement.Top
            ) {
                // The payment-card header works out its own current card from composeState; it
                // does not use storedValueCards.
                StoredValueCreditCards(
                    composeState = composeState
                )
                // A null index, a null list or an index outside the list all give null, and the
                // stored-value card row is then left out. For example, index 2 on a two-item list
                // yields null.
                val currentCard = remember(storedValueCards, currentStoredValueCardIndex) {
                    currentStoredValueCardIndex?.let { index -> storedValueCards?.getOrNull(index) }
                }
                StoredValueDepositSection(
                    currency = composeState?.currency,
                    depositAmount = composeState?.depositAmount,
                    lowerLimit = composeState?.lowerLimit?.displayString,
                    upperLimit = composeState?.upperLimit?.displayString,
                    totalLimit = composeState?.totalLimit?.displayString,
                    isAmountInvalid = composeState?.isAmountInvalid ?: false,
                    isUpperLimitBelowTotal = composeState?.isUpperLimitBelowTotal ?: false,
                    options = composeState?.options ?: listOf(),
                    onOptionClick = { index ->
                        composeState?.onOptionClick?.invoke(index)
                    }
                )
                // The switch flag is true only with two or more stored-value cards; a list of one
                // gives false. The switch callback is passed on as is, even when it is null.
                currentCard?.let { card ->
                    StoredValueCurrentCard(
                        card,
                        colorResource(id = ColorIds.black_100),
                        storedValueCards != null && storedValueCards.size > 1,
                        composeState?.onStoredCardSwitchClick
                    )
                }
            }
            // Digits and backspace go to the state's callbacks. When the state or a callback is
            // null, the press is dropped.
            StoredValueKeyboard(
                modifier = Modifier.weight(1f),
                color = colorResource(id = ColorIds.black_800),
                onDigitClick = { digit -> composeState?.appendDigit?.invoke(digit) },
                onBackspaceClick = { composeState?.backDigit?.invoke() }
            )
        }
        // The confirm bar and its empty-card notice are drawn only when a state exists.
        if (composeState != null) {
            // A non-submittable state draws the button gray instead of the theme's primary color.
            val buttonBackgroundColor = if(composeState.isSubmittable) MaterialTheme.colors.primary else colorResource(id = ColorIds.black_400)
            Column(
                modifier = Modifier.fillMaxWidth().background(colorResource(id = ColorIds.black_100)).padding(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // With a null or empty card list, a notice appears above the button.
                if (composeState.cards.isNullOrEmpty()) {
                    Text(
                        text = stringResource(id = StringIds.stored_online_empty_credit_card),
                        modifier = Modifier.padding(bottom = 8.dp),
                        fontSize = 14.dp.textSize(),
                        color = MaterialTheme.colors.surface,
                        textAlign = TextAlign.Center,
                        lineHeight = 18.dp.textSize()
                    )
                }
                // isSubmittable drives both the background color and clickableIf's enabled flag,
                // so the button looks disabled exactly when taps are ignored.
                Box(
                    modifier = Modifier.fillMaxWidth().height(44.dp).background(buttonBackgroundColor, RoundedCornerShape(4.dp)).clickableIf(
                        onClick = { composeState.onConfirmClick() },
                        enabled = composeState.isSubmittable
                    ),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(id = StringIds.dialog_confirm),
                        fontSize = 14.dp.textSize(),
                        color = MaterialTheme.colors.secondary,
                        textAlign = TextAlign.Center,
                        lineHeight = 18.dp.textSize()
                    )
                }
            }
        }
    }
}

/**
 * Draws the 62.dp payment-method header. With no resolvable card, it shows an alert and an
 * add-card link. Otherwise it shows the card's icon, title and subtitle, an optional switch or add
 * entry, and an expired label.
 */
@Composable
internal fun StoredValueCreditCards(
    composeState: StoredValueOnlineState?
) {
    // The card is null when the state, the index or the card list is null, or when the index is
    // out of range. All of these lead to the alert branch.
    val currentCard = composeState?.currentCardIndex?.let { index ->
        composeState.cards?.getOrNull(index)
    }
    Row(
        modifier = Modifier.fillMaxWidth().height(62.dp).background(colorResource(id = ColorIds.black_200)).padding(
            horizontal = 16.dp
        ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (currentCard == null) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(id = DrawableIds.icon_alert),
                    contentDescription = "",
                    modifier = Modifier.height(13.dp).width(13.dp),
                    colorFilter = ColorFilter.tint(colorResource(id = ColorIds.red_500))
                )
                Text(
                    modifier = Modifier.padding(start = 4.dp),
                    text = stringResource(id = StringIds.pay_offline_no_credit_card),
                    color = colorResource(id = ColorIds.red_500),
                    fontSize = 14.dp.textSize(),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    lineHeight = 21.dp.textSize()
                )
                // Invokes onAddCardClick only when the state and the callback both exist.
                Text(
                    modifier = Modifier.padding(start = 8.dp).clickableIf(onClick = { composeState?.onAddCardClick?.invoke() }, enabled = true),
                    text = stringResource(id = StringIds.pay_offline_add_credit_card),
                    fontSize = 14.dp.textSize(),
                    color = colorResource(id = ColorIds.blue_500),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    lineHeight = 21.dp.textSize()
                )
            }
        } else {
            // weight(1f, fill = false) lets this column be as narrow as its content but never
            // wider than the row's free space.
            Column(modifier = Modifier.weight(1f, fill = false)) {
                Text(
                    modifier = Modifier,
                    text = stringResource(id = StringIds.stored_value_online_method),
                    color = colorResource(id = ColorIds.black_600),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    fontSize = 11.dp.textSize(),
                    lineHeight = 16.dp.textSize()
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // An expired card dims both its icon and its text to half opacity but stays on
                    // show.
                    val isExpired = currentCard.isExpired
                    Image(
                        painter = currentCard.icon.cardIconPainter(),
                        contentDescription = "",
                        modifier = Modifier.height(30.dp).width(30.dp).alpha(if(isExpired) 0.5f else 1f)
                    )
                    Row(
                        modifier = Modifier.alpha(if(isExpired) 0.5f else 1f).padding(start = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The title is capped at 126.dp and ellipsized. The subtitle has no
                        // overflow setting, so the title is the part that gets cut.
                        Text(
                            modifier = Modifier.widthIn(max = 126.dp),
                            text = currentCard.title,
                            fontSize = 14.dp.textSize(),
                            color = colorResource(id = ColorIds.black_900),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            lineHeight = 21.dp.textSize()
                        )
                        Text(
                            modifier = Modifier.padding(start = 4.dp, end = 8.dp),
                            text = currentCard.subtitle,
                            fontSize = 14.dp.textSize(),
                            color = colorResource(id = ColorIds.black_900),
                            maxLines = 1,
                            lineHeight = 21.dp.textSize()
                        )
                    }
                    // The entry appears only with two or more cards; a single card shows no entry
                    // at all. With two cards and one expired, it offers switching; with both
                    // expired, it offers adding a card.
                    val cards = composeState?.cards
                    if (!cards.isNullOrEmpty()) {
                        if (cards.size > 1) {
                            // with every card expired there is nothing to switch to, so offer adding a card
                            val isAllExpired = cards.all { it.isExpired }
                            val entryText = if (isAllExpired) stringResource(id = StringIds.pay_offline_add_credit_card) else stringResource(id = StringIds.switch_card_entry)
                            // composeState cannot be null here, because cards came from it and is
                            // non-empty, so its callbacks are read directly.
                            val entryClick = if (isAllExpired) composeState.onAddCardClick else composeState.onCreditCardSwitchClick
                            Row(
                                modifier = Modifier.weight(1f).clickableIf(
                                    onClick = { entryClick() },
                                    enabled = true
                                ),
                                horizontalArrangement = Arrangement.End,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    modifier = Modifier.weight(1f),
                                    text = entryText,
                                    fontSize = 12.dp.textSize(),
                                    color = colorResource(id = ColorIds.black_700),
                                    textAlign = TextAlign.End,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis,
                                    lineHeight = 18.dp.textSize()
                                )
                                Image(
                                    painter = painterResource(id = DrawableIds.icon_common_right_tiny),
                                    contentDescription = "",
                                    modifier = Modifier.height(16.dp).width(16.dp),
                                    colorFilter = ColorFilter.tint(colorResource(id = ColorIds.black_700))
                                )
                            }
                        }
                    }
                }
                // The expired label sits below the card row, on its own line in red.
                if (currentCard.isExpired) {
                    Text(
                        modifier = Modifier,
                        text = stringResource(id = StringIds.credit_card_expired),
                        fontSize = 12.dp.textSize(),
                        color = colorResource(id = ColorIds.red_500),
                        maxLines = 1,
                        lineHeight = 18.dp.textSize()
                    )
                }
            }
        }
    }
}
