package app.wallet.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

// The card switch sheet's pieces (from CardSwitchBottomSheetScreenKt and
// CardSwitchBottomSheetFragment).

/** A credit card row of the sheet: the built credit card switch item. */
typealias CreditCard = CreditCardSwitchData

val CreditCardSwitchData.iconRes: Int get() = iconSource
val CreditCardSwitchData.subtitle: String get() = info
fun CreditCardSwitchData.isAvailable(): Boolean = isEnabled

/** A stored-value card row of the sheet (the built StoredValueCard): its name and balance. */
val StoredValueCardData.title: String get() = name
val StoredValueCardData.subtitle: String get() = com.garravio.sdk.wallet.formatCurrency(balance, currency)

/** The sheet's confirm button: the theme's first colour, its text the third. */
val WalletThemeColors.buttonColor: Int get() = primary
val WalletThemeColors.buttonTextColor: Int get() = surface

/** [this] in sp at the screen's density. */
@Composable
fun Dp.toSp(): TextUnit = with(LocalDensity.current) { this@toSp.toSp() }

/** A click that runs only while [enabled]. */
fun Modifier.clickable(enabled: Boolean, action: () -> Unit): Modifier = clickable(action, enabled)

/** The stored-value card's picture in the sheet. */
object CardImage {
    @Composable
    fun load(url: String?, contentDescription: String, modifier: Modifier, placeholder: Painter, error: Painter, contentScale: ContentScale) =
        image.CardImage(url.orEmpty(), contentDescription, modifier, contentScale)
}
