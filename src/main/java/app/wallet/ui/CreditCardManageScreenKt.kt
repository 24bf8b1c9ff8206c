/*
 * Draws a credit-card management screen in Jetpack Compose: a scrollable list of saved cards or an
 * empty-state message, above an optional block of add-card buttons. CreditCardManageScreen picks
 * what to show from the two lists it receives and passes the card callbacks to CardEntryItem for
 * each row. CardEntries turns each AddCardEntry into a button that reports its value through
 * addCard. CreditCardManageItem draws one card as an elevated surface with a tappable icon over
 * its top-right corner. Every user action goes back to the caller through lambda parameters.
 */
package app.wallet.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.wallet.ui.AddCardEntry
import app.wallet.ui.ColorIds
import app.wallet.ui.CreditCardEntry
import app.wallet.ui.DrawableIds
import app.wallet.ui.StringIds
import app.wallet.ui.WalletThemeColors

private val cardNumbers = listOf("1234", "56**", "****", "1234")

/**
 * Draws nothing while cardEntries is null. An empty list shows the empty-state image and text
 * instead.
 */
@Composable
fun CreditCardManageScreen(
    cardEntries: List<CreditCardEntry>?,
    addCardEntries: List<AddCardEntry>,
    walletThemeColor: WalletThemeColors,
    addCard: (String) -> Unit,
    setDefaultCard: (CreditCardEntry) -> Unit,
    deleteCard: (CreditCardEntry) -> Unit,
    onInstallmentEntryClick: (CreditCardEntry) -> Unit
) {
    if (cardEntries != null) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top
        ) {
            if (cardEntries.isEmpty()) {
                // weight(1f) gives the empty-state block all the height the add-card section
                // leaves free, so its centered content sits in the middle of that space.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painterResource(DrawableIds.empty_credit_card),
                        ""
                    )
                    Text(
                        stringResource(StringIds.credit_card_manage_empty),
                        modifier = Modifier.padding(top = 8.dp),
                        color = colorResource(ColorIds.black_700),
                        fontSize = dpToSp(15.dp),
                        lineHeight = dpToSp(21.dp),
                        textAlign = TextAlign.Center
                    )
                }
            } else {
                // The list also takes weight(1f), so it scrolls within the remaining height and
                // the add-card buttons stay below it instead of being pushed off screen.
                LazyColumn(
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(top = 10.dp, bottom = 20.dp),
                    verticalArrangement = Arrangement.spacedBy(9.dp)
                ) {
                    items(cardEntries) { entry ->
                        CardEntryItem(
                            entry,
                            walletThemeColor,
                            setDefaultCard,
                            deleteCard,
                            onInstallmentEntryClick
                        )
                    }
                }
            }

            // With no add-card entries this block is left out, and the list or empty state gets
            // the full height.
            if (addCardEntries.isNotEmpty()) {
                CardEntries(walletThemeColor, addCardEntries, addCard)
            }
        }
    }
}

/**
 * Stacks one 44 dp button per entry, 10 dp apart. A tap passes the entry's value, not its label,
 * to addCard.
 */
@Composable
fun CardEntries(
    walletThemeColor: WalletThemeColors,
    addCardEntries: List<AddCardEntry>,
    addCard: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(ColorIds.black_100))
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        addCardEntries
            .forEachIndexed { index, item ->
                val isFirst = index == 0

                var modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                // The first entry is drawn filled, the others only outlined.
                modifier =
                    if (isFirst) modifier.background(
                        Color(walletThemeColor.primaryColor),
                        RoundedCornerShape(4.dp)
                    ) else {
                        modifier.border(
                            1.dp,
                            Color(walletThemeColor.primaryColor),
                            RoundedCornerShape(4.dp)
                        )
                    }

                Box(
                    modifier = modifier.customClickable({ addCard(item.value) }, enabled = true),
                    contentAlignment = Alignment.Center
                ) {
                    // The label color matches the button style: onPrimaryColor on the filled first
                    // button and primaryColor on the outlined ones. With three entries, index 0 is
                    // filled and indexes 1 and 2 are outlined.
                    Text(
                        item.label,
                        color = Color(if (isFirst) walletThemeColor.onPrimaryColor else walletThemeColor.primaryColor),
                        fontSize = dpToSp(13.dp),
                        lineHeight = dpToSp(18.dp),
                        textAlign = TextAlign.Center
                    )
                }
            }
    }
}

/**
 * onSetDefaultClick and onDeleteClick go to CreditCardManageItemBase, while onItemClick is wired
 * only to the corner icon.
 */
@Composable
fun CreditCardManageItem(
    entry: CreditCardEntry,
    index: Int,
    onSetDefaultClick: (CreditCardEntry) -> Unit,
    onItemClick: (CreditCardEntry) -> Unit,
    onDeleteClick: (CreditCardEntry) -> Unit
) {
    Box(modifier = Modifier, contentAlignment = Alignment.TopEnd) {
        // Keyed on isHighlighted, so the color id is chosen again only when that flag changes:
        // black_200 if highlighted, black_100 otherwise.
        val backgroundColorId = remember(entry.isHighlighted) {
            if (entry.isHighlighted) ColorIds.black_200 else ColorIds.black_100
        }
        // The 11 dp top padding and the 16 dp side padding let the TopEnd-aligned icon overlap the
        // card's top-right corner.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 11.dp),
            shape = RoundedCornerShape(8.dp),
            color = colorResource(backgroundColorId),
            elevation = 6.dp
        ) {
            CreditCardManageItemBase(
                entry = entry,
                index = index,
                onSetDefaultCardClicked = onSetDefaultClick,
                onDeleteCardClicked = onDeleteClick
            )
        }
        // The padding order matters here. The outer 4 dp end padding keeps the 30 dp box off the
        // edge. The inner 8 dp start and bottom padding shrinks the drawn icon to 22 by 22 dp in
        // the box's top-right.
        Image(
            painterResource(DrawableIds.icon_notyet),
            "",
            modifier = Modifier
                .padding(end = 4.dp)
                .height(30.dp)
                .width(30.dp)
                .padding(start = 8.dp, bottom = 8.dp)
                .customClickable({ onItemClick.invoke(entry) }, true),
            contentScale = ContentScale.Fit,
            alpha = 0.4f,
            colorFilter = ColorFilter.tint(colorResource(ColorIds.black_700))
        )
    }
}
