/*
 * Renders a bottom sheet with one full-width, 44 dp button per add-card entry, followed by a
 * cancel button. AddCreditCardBottomSheetScreen chooses each row's decoration and text color from
 * its position in the list, then passes both to EntryItem to draw a centered label. Tapping an
 * entry row reports that entry through addCard, and tapping the last row calls cancel.
 */
package app.wallet.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Centers a single label inside a box whose size, decoration and click handling all come from the
 * caller's modifier.
 */
@Composable
fun EntryItem(modifier: Modifier = Modifier, text: String, color: Color) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            color = color,
            fontSize = ComposeDimensionHelper.dpToSp(13.dp),
            textAlign = TextAlign.Center,
            lineHeight = ComposeDimensionHelper.dpToSp(18.dp),
        )
    }
}

@Composable
fun AddCreditCardBottomSheetScreen(
    colors: WalletThemeColors,
    list: List<AddCardEntry>,
    addCard: (AddCardEntry) -> Unit,
    cancel: () -> Unit,
) {
    // Rows stack with 10 dp gaps inside 12 dp padding; an empty list still shows the cancel row.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(CategoryTreeScreenKt.black_100))
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // With three entries, index 0 gets a filled primary background and minor-colored text,
        // while indices 1 and 2 get a 1 dp primary outline and primary text.
        list.forEachIndexed { index, entry ->
            val baseModifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
            // The first entry is filled, the others are outlined
            val sizedModifier = when (index) {
                0 -> baseModifier.roundedBackground(4, Color(colors.primary))
                else -> baseModifier.border(
                    width = 1.dp,
                    color = Color(colors.primary),
                    shape = RoundedCornerShape(4.dp),
                )
            }
            val label = entry.label
            // Text color is the reverse of the row style, so the label stays readable on the
            // filled first row.
            val textColor = when (index) {
                0 -> Color(colors.minor)
                else -> Color(colors.primary)
            }
            EntryItem(
                modifier = sizedModifier.clickable({
                    // Each click lambda captures its own entry, so addCard receives exactly the
                    // row that was tapped.
                    addCard(entry)
                }, enabled = true),
                text = label,
                color = textColor,
            )
        }
        // The cancel row always comes after every entry and has no background or border.
        EntryItem(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
                .clickable({
                    cancel()
                }, enabled = true),
            text = stringResource(BrandTelreMexActivityConfig.cancel),
            color = colorResource(CategoryTreeScreenKt.black_600),
        )
    }
}
