/*
 * Renders a bottom sheet that lets the user choose one card from a list and confirm the choice.
 * CardSwitchBottomSheetScreen keeps the pending choice in local state. It renders one
 * CardSwitchItem per entry, and each entry draws a radio button and a row chosen by the entry's
 * concrete type (stored-value or credit card). Taps on a radio button or a row only update the
 * local index. The index leaves the sheet only through onConfirm when the confirm button is
 * pressed, while the close icon calls onDismiss.
 */
package app.wallet.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * Draws nothing at all unless title, selectedIndex, items and colors are all non-null. Height is
 * capped at fraction of the display height, so a 2000 px screen with fraction 0.6 gives a 1200 px
 * cap, converted to dp.
 */
@Composable
fun CardSwitchBottomSheetScreen(
    fraction: Float,
    colors: WalletThemeColors?,
    title: String?,
    selectedIndex: Int?,
    items: List<ReadyCheck<*>>?,
    onDismiss: () -> Unit,
    onConfirm: (index: Int?) -> Unit
) {
    if (title != null && selectedIndex != null && items != null && colors != null) {
        // The sheet may take up at most the given fraction of the screen height.
        val maxHeight =
            LocalDensity.current.run { (LocalContext.current.resources.displayMetrics.heightPixels * fraction).roundToInt().toDp() }

        // Seeded from selectedIndex on first composition only; with no remember key, a later
        // different selectedIndex does not reset the user's pending pick.
        val selected = remember {
            mutableStateOf(selectedIndex)
        }

        // The nested-scroll interop connection lets the inner vertical scroll cooperate with a
        // View-based scrolling parent hosting this composable.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = maxHeight)
                .background(
                    colorResource(id = ColorIds.black_100),
                    RoundedCornerShape(
                        topStart = 10.dp,
                        topEnd = 10.dp
                    )
                )
                .nestedScroll(rememberNestedScrollInteropConnection()),
            verticalArrangement = Arrangement.Top
        ) {
            // CenterEnd alignment puts the close icon at the right edge, layered over the
            // full-width centred title.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp, bottom = 8.dp),
                contentAlignment = Alignment.CenterEnd
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = title,
                    fontSize = 16.dp.toSp(),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    lineHeight = 24.dp.toSp()
                )

                Box(
                    modifier = Modifier.padding(end = 16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // clickable comes before padding, so the whole 24 dp box reacts to taps while
                    // the icon is drawn inset by 5 dp.
                    Image(
                        modifier = Modifier
                            .height(24.dp)
                            .width(24.dp)
                            .clickable(enabled = true) {
                                onDismiss.invoke()
                            }
                            .padding(5.dp),
                        painter = painterResource(id = DrawableIds.icon_common_close),
                        contentDescription = ""
                    )
                }
            }

            // weight(1f, fill = false) lets the list shrink to its content but never push the
            // confirm button past the height cap; overflow scrolls instead.
            Column(
                modifier = Modifier
                    .weight(1f, false)
                    .verticalScroll(rememberScrollState()),
            ) {
                // Selection is by list position, so reordering items between compositions changes
                // which card the stored index points at.
                items.forEachIndexed { index, iter ->
                    CardSwitchItem(
                        item = iter,
                        selected = index == selected.value,
                    ) {
                        // Only updates the pending index; nothing is reported to the caller until
                        // confirm.
                        selected.value = index
                    }
                }
            }

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp)
                    .height(44.dp)
                    .background(
                        color = Color(colors.buttonColor),
                        shape = RoundedCornerShape(4.dp)
                    )
                    .clickable(enabled = true) {
                        // Sends the current pending index, which is the initial selectedIndex if
                        // the user never tapped another item.
                        onConfirm.invoke(selected.value)
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(id = StringIds.dialog_confirm),
                    color = Color(colors.buttonTextColor),
                    fontSize = 14.dp.toSp(),
                    textAlign = TextAlign.Center,
                    lineHeight = 18.dp.toSp()
                )
            }
        }
    }
}

/**
 * The row is tappable only when the card reports isAvailable() and is not already selected, so
 * re-tapping the current card does nothing.
 */
@Composable
fun CreditCardItem(
    card: CreditCard,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onSelected: () -> Unit
) {
    Row(
        modifier = modifier
            .clickable(enabled = card.isAvailable() && !selected) {
                onSelected()
            }
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // FillWidth scales the icon to the 30 dp width and derives height from its aspect ratio.
        Image(
            modifier = Modifier.width(30.dp),
            painter = painterResource(id = card.iconRes),
            contentDescription = "",
            contentScale = ContentScale.FillWidth,
        )

        Text(
            modifier = Modifier.padding(start = 8.dp),
            text = card.title,
            color = colorResource(id = ColorIds.black_800),
            fontSize = 14.dp.toSp(),
            lineHeight = 21.dp.toSp()
        )

        Text(
            modifier = Modifier.padding(start = 4.dp),
            text = card.subtitle,
            color = colorResource(id = ColorIds.black_800),
            fontSize = 14.dp.toSp(),
            lineHeight = 21.dp.toSp()
        )
    }
}

/**
 * Unlike CreditCardItem, the row's tap is gated only by selected, with no availability check.
 */
@Composable
fun StoredValueCardItem(
    card: StoredValueCard,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onSelected: () -> Unit
) {
    Row(
        modifier = modifier
            .clickable(enabled = !selected) {
                onSelected()
            }
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Surface(
            shape = RoundedCornerShape(4.dp),
            border = BorderStroke(1.dp, colorResource(id = ColorIds.black_300))
        ) {
            // The default member-card drawable is shown both while the remote image loads and if
            // loading fails.
            CardImage.load(
                url = card.imageUrl,
                contentDescription = "",
                modifier = Modifier.width(30.dp),
                placeholder = painterResource(id = DrawableIds.member_card_default),
                error = painterResource(id = DrawableIds.member_card_default),
                contentScale = ContentScale.FillWidth
            )
        }

        Text(
            modifier = Modifier.padding(start = 8.dp),
            text = card.title,
            color = colorResource(id = ColorIds.black_800),
            fontSize = 14.dp.toSp(),
            lineHeight = 21.dp.toSp()
        )

        Text(
            modifier = Modifier.padding(start = 4.dp),
            text = card.subtitle,
            color = colorResource(id = ColorIds.black_800),
            fontSize = 14.dp.toSp(),
            lineHeight = 21.dp.toSp()
        )
    }
}

/**
 * Combines a radio button with a type-specific row; both report taps through the same onSelected.
 */
@Composable
fun CardSwitchItem(
    item: ReadyCheck<*>,
    selected: Boolean,
    onSelected: () -> Unit,
) {
    Row(
        modifier = Modifier
            .padding(
                vertical = 6.dp,
                horizontal = 12.dp
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Enabled by isReady(), while a credit card row's own tap uses isAvailable(), so the two
        // controls on one line can differ in whether they respond.
        RadioButton(
            selected = selected,
            onClick = {
                if (!selected) {
                    // Guarded so tapping an already checked button does not re-fire the callback.
                    onSelected.invoke()
                }
            },
            enabled = item.isReady(),
            colors = RadioButtonDefaults.colors(
                selectedColor = colorResource(id = ColorIds.default_blue),
                unselectedColor = colorResource(id = ColorIds.neutral),
                disabledColor = colorResource(id = ColorIds.black_400),
            )
        )

        // Entries that are neither StoredValueCard nor CreditCard still show a radio button but no
        // label or image.
        when (item) {
            is StoredValueCard -> {
                // weight(1f) lets the card row take all width left after the radio button.
                StoredValueCardItem(
                    modifier = Modifier.weight(1f),
                    card = item,
                    selected = selected,
                    onSelected = onSelected
                )
            }
            is CreditCard -> {
                CreditCardItem(
                    modifier = Modifier.weight(1f),
                    card = item,
                    selected = selected,
                    onSelected = onSelected
                )
            }
            else -> {}
        }
    }
}
