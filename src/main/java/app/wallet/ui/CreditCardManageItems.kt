package app.wallet.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.platform.testTag
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import com.garravio.sdk.wallet.CreditCardManageItemContent

// The Compose card list's pieces (CreditCardManageScreenKt,
// CreditCardManageItemContent, LazyItemContent). The list's Int beside a card is the theme's
// primary colour (LazyItemContent passes theme.primary there), which the card content draws with.

/** A card row as LazyItemContent names it: the built card item. */
typealias ManagedCreditCard = CreditCardManageItemData

/** A card row of the list (the list's CardEntryItem form of CreditCardManageItem): the card with its colour, set-default, delete (the corner icon) and instalment entry. */
@Composable
fun CardEntryItem(
    entry: CreditCardEntry,
    walletThemeColor: WalletThemeColors,
    setDefaultCard: (CreditCardEntry) -> Unit,
    deleteCard: (CreditCardEntry) -> Unit,
    onInstallmentEntryClick: (CreditCardEntry) -> Unit,
) {
    // The card's id as its test tag, so a test finds the row's own controls.
    Box(Modifier.testTag(entry.uuid)) {
        CreditCardManageItem(entry, walletThemeColor.primaryColor, setDefaultCard, deleteCard, onInstallmentEntryClick)
    }
}

/** The card's content drawn in [index], the primary colour. */
@Composable
fun CreditCardManageItemBase(
    entry: CreditCardEntry,
    index: Int,
    onSetDefaultCardClicked: (CreditCardEntry) -> Unit,
    onDeleteCardClicked: (CreditCardEntry) -> Unit,
) = CreditCardManageItemContent(entry, index, onSetDefaultCardClicked, onDeleteCardClicked)()

internal fun Modifier.customClickable(onClick: () -> Unit, enabled: Boolean): Modifier = clickable(onClick, enabled)

@Composable
fun Dp.dpToSp(): TextUnit = dpToSp(this)

fun Modifier.roundedBackground(radius: Dp, color: Color): Modifier = background(color, RoundedCornerShape(radius))
