package app.wallet.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable as foundationClickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Top up stored value (written from the stored-value screens' callers).

/** The stored-value screens' card is the pay page's stored-value card. */
typealias StoredValueCard = StoredValueCardData

/** A credit card row's network icon. */
val CreditCardItemData.icon: Int get() = iconRes

@Composable
internal fun Int.cardIconPainter(): Painter = painterResource(this)

/** A key of the stored-value keypad. */
sealed class KeyboardKey {
    class Digit(val value: Int) : KeyboardKey()
    object Empty : KeyboardKey()
    object Backspace : KeyboardKey()
}

/** 1-9, then an empty key, 0 and backspace: three keys a row. */
internal fun storedValueKeyboardKeys(): List<KeyboardKey> =
    (1..9).map { KeyboardKey.Digit(it) } + listOf(KeyboardKey.Empty, KeyboardKey.Digit(0), KeyboardKey.Backspace)

internal fun Modifier.clickableIf(onClick: () -> Unit, enabled: Boolean): Modifier =
    foundationClickable(enabled = enabled, onClick = onClick)

internal fun Modifier.clickableWithGuard(onClick: () -> Unit, enabled: Boolean): Modifier =
    foundationClickable(enabled = enabled, onClick = onClick)

internal fun Modifier.itemClickable(onClick: () -> Unit, enabled: Boolean): Modifier =
    foundationClickable(enabled = enabled, onClick = onClick)

internal val Dp.toSp: TextUnit get() = value.sp

internal fun Dp.textSize(): TextUnit = value.sp

/** The tab indicator under the tab's text, [tabWidth] wide. */
internal fun Modifier.textTabIndicatorOffset(currentTabPosition: TabPosition, tabWidth: Dp): Modifier =
    composed { TabIndicatorOffsetModifier(tabWidth, currentTabPosition)(this) }

/** The amount's cursor: a [width]-wide line after the text while [enabled]. */
internal fun Modifier.cursor(color: Color, enabled: Boolean, text: AnnotatedString, width: Dp): Modifier =
    drawWithContent {
        drawContent()
        if (enabled) {
            val x = size.width - width.toPx() / 2
            drawLine(color, Offset(x, 0f), Offset(x, size.height), width.toPx())
        }
    }

/** Selects the card at [index] in the stored-value card row. */
class CardSelectAction(private val state: StoredValueCardsState, private val index: Int) : () -> Unit {
    override fun invoke() = state.onSelect(index)
}

/** [BorderedBackground.roundedBackground]'s body: a rounded background of an ARGB colour. */
fun roundedBackgroundOf(modifier: Modifier, radiusDp: Float, color: Long): Modifier =
    modifier.background(Color(color.toInt()), RoundedCornerShape(radiusDp.dp))

/** The wallet page's stored-value card row item is the built card data item. */
typealias StoredValueCardItem = StoredValueCardDataItem

/** Where the wallet page's tools and section entries lead. */
enum class WalletNavTarget { PayOffline, TradesHistory, Settings, CreditCardManage, AddCreditCard, MemberCards }

/** Where a card pick comes from. */
enum class CardSource { MemberCards }

internal fun Modifier.clickableItem(onClick: () -> Unit, enabled: Boolean): Modifier =
    foundationClickable(enabled = enabled, onClick = onClick)

@Composable
fun dpToSp(dp: Dp): TextUnit = ComposeDimensionHelper.dpToSp(dp)
