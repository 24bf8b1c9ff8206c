package coupon.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/**
 * A tappable text button of the coupon screens. [isAvailable] false: no click. [containerModifier]
 * lays out the text inside the chip; [textColor], [backgroundColor] and [fontSize] unset: the
 * defaults.
 */
@Composable
fun CouponChip(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit = {},
    containerModifier: Modifier = Modifier,
    fontSize: TextUnit = TextUnit.Unspecified,
    textColor: Color = Color.Unspecified,
    backgroundColor: Color = Color.Unspecified,
    isAvailable: Boolean = true,
) {
    val background = if (backgroundColor == Color.Unspecified) modifier else modifier.background(backgroundColor, RoundedCornerShape(4.dp))
    Text(
        text = text,
        textAlign = TextAlign.Center,
        color = textColor,
        fontSize = fontSize,
        modifier = background.clickable(enabled = isAvailable, onClick = onClick).padding(8.dp).then(containerModifier),
    )
}

/** The outlined (second) kind of [CouponChip]: the same button in grey. */
@Composable
fun SecondaryCouponChip(
    modifier: Modifier = Modifier,
    containerModifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit = TextUnit.Unspecified,
    onClick: () -> Unit = {},
) {
    CouponChip(modifier, text, onClick, containerModifier, fontSize, textColor = Color(0xFF666666))
}
