/*
 * Draws a stored-value payment screen in Compose. StoredValueScreen replaces the theme's primary,
 * secondary and surface colors with those from the given PayOfflineTheme. When a type is set, it
 * stacks a tab row above the content for that type. StoredValueTabs gets each tab label's measured
 * width back from TabItem through onTextWidth and keeps it in remembered state, so the indicator
 * under the selected tab matches its text width rather than the full tab. StoredValueCurrentCard
 * shows one card's name and formatted balance, with an optional switch link. A tab tap is only
 * passed out through onSelect to state.onTypeSwitch; this code never changes the selected type
 * itself.
 */
package app.wallet.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garravio.sdk.wallet.StoredValueType
import com.garravio.sdk.wallet.formatCurrency
import com.torlanix.R

/**
 * The enum ordinal is both the selected tab index and the slot in tabWidths, so the order of
 * StoredValueType entries sets the tab order and which width belongs to which tab.
 */
@Composable
fun StoredValueTabs(
    selected: StoredValueType,
    onSelect: (StoredValueType) -> Unit
) {
    // Measured text width of each tab, used to size the indicator
    val tabWidths = remember { mutableStateOf(listOf(0.dp, 0.dp)) }
    // A tab's width stays 0.dp until its text has been laid out, so the indicator starts with zero
    // width and takes the text width after the first layout pass.
    TabRow(
        selectedTabIndex = selected.ordinal,
        modifier = Modifier.height(48.dp),
        backgroundColor = colorResource(id = R.color.black_100),
        contentColor = colorResource(id = R.color.black_500),
        indicator = { tabPositions ->
            Box(
                modifier = Modifier
                    .textTabIndicatorOffset(
                        currentTabPosition = tabPositions[selected.ordinal],
                        tabWidth = tabWidths.value[selected.ordinal]
                    )
                    .fillMaxWidth()
                    .height(3.dp)
                    .background(MaterialTheme.colors.primary)
            )
        },
        tabs = {
            val density = LocalDensity.current
            StoredValueType.entries.forEach { tabType ->
                TabItem(
                    type = tabType,
                    text = when (tabType) {
                        // This when yields the label, so it must cover every entry. A new
                        // StoredValueType needs a label here and another slot in the tabWidths
                        // list.
                        StoredValueType.Instore -> stringResource(id = R.string.stored_value_instore)
                        StoredValueType.Online -> stringResource(id = R.string.stored_value_online)
                    },
                    selected = selected == tabType,
                    onSelect = onSelect,
                    onTextWidth = { width ->
                        tabWidths.value = tabWidths.value.toMutableList().also {
                            // A new list is assigned instead of editing the old one in place, so
                            // the state holder sees a new value and the indicator recomposes. The
                            // width comes in pixels and is converted with the current density, for
                            // example 84 px at density 2.0 becomes 42.dp.
                            it[tabType.ordinal] = with(density) { width.toDp() }
                        }
                    }
                )
            }
        }
    )
}

@Composable
fun TabItem(
    type: StoredValueType,
    text: String,
    selected: Boolean,
    onSelect: (StoredValueType) -> Unit = {},
    onTextWidth: (Int) -> Unit
) {
    // The guard flag is !selected, so the tab that is already selected passes false.
    Box(
        modifier = Modifier
            .clickableWithGuard({ onSelect(type) }, !selected),
        contentAlignment = Alignment.Center
    ) {
        // onTextLayout passes the laid-out width in pixels on each layout, which feeds the
        // indicator sizing in StoredValueTabs.
        Text(
            text = text,
            color = if (selected) {
                MaterialTheme.colors.primary
            } else {
                colorResource(id = R.color.black_500)
            },
            fontSize = 14.dp.toSp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = 20.dp.toSp,
            onTextLayout = { onTextWidth(it.size.width) }
        )
    }
}

/**
 * onSwitch is only wired up when showSwitch is true; if it is null, the safe call makes a tap on
 * the link do nothing.
 */
@Composable
fun StoredValueCurrentCard(
    card: StoredValueCard,
    backgroundColor: Color,
    showSwitch: Boolean = false,
    onSwitch: (() -> Unit)? = null
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(62.dp)
            .background(backgroundColor)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(verticalArrangement = Arrangement.Top) {
            Text(
                text = card.name,
                modifier = Modifier,
                color = colorResource(id = R.color.black_600),
                fontSize = 11.dp.toSp,
                textAlign = TextAlign.Center,
                lineHeight = 16.dp.toSp,
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(id = R.string.pay_offline_stored_value_amount),
                    color = colorResource(id = R.color.black_900),
                    fontSize = 14.dp.toSp,
                    lineHeight = 21.dp.toSp,
                )
                // weight(1f) gives the amount the width left over in the row, which pushes the
                // switch link to the right edge.
                Text(
                    text = formatCurrency(card.amount, card.currency),
                    color = MaterialTheme.colors.surface,
                    fontSize = 14.dp.toSp,
                    lineHeight = 21.dp.toSp,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .weight(1f),
                )
                // The guard flag is always true here, unlike in the tabs, where it depends on the
                // selection.
                if (showSwitch) {
                    Row(
                        modifier = Modifier.clickableWithGuard({
                            onSwitch?.invoke()
                        }, true),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(id = R.string.switch_card_entry),
                            color = colorResource(id = R.color.black_700),
                            fontSize = 12.dp.toSp,
                            lineHeight = 18.dp.toSp,
                        )
                        Image(
                            painter = painterResource(id = R.drawable.icon_common_right_tiny),
                            contentDescription = "",
                            colorFilter = ColorFilter.tint(colorResource(id = R.color.black_700)),
                            modifier = Modifier
                                .height(16.dp)
                                .width(16.dp)
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun StoredValueScreen(
    themeColor: PayOfflineTheme,
    state: StoredValueUiState?
) {
    // Only these three colors are replaced; the rest come from the enclosing MaterialTheme.
    // Primary tints the selected tab label and the indicator, and surface colors the balance
    // amount.
    val colors = MaterialTheme.colors.copy(
        primary = Color(themeColor.primary),
        secondary = Color(themeColor.minor),
        surface = Color(themeColor.highlight),
    )
    MaterialTheme(colors = colors) {
        // If state is null or its type is null, nothing is drawn inside the theme. The null check
        // also lets state.type be used as non-null below.
        if (state?.type != null) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top
            ) {
                StoredValueTabs(
                    selected = state.type,
                    onSelect = state.onTypeSwitch
                )
                // Both branches get the same cards list and currentCardIndex; only the state
                // object for each type differs.
                when (state.type) {
                    StoredValueType.Instore -> {
                        OfflineStoredValueScreen(
                            state.cards,
                            state.currentCardIndex,
                            state.offlineState
                        )
                    }

                    StoredValueType.Online -> {
                        OnlineStoredValueScreen(
                            state.cards,
                            state.currentCardIndex,
                            state.onlineState
                        )
                    }

                    else -> Unit
                }
            }
        }
    }
}
