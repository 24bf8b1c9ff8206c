/*
 * Draws a round, colored bubble with short white text, moved vertically so its center sits at a
 * pixel position supplied by the caller.
 */
package app.indicator

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.BubbleColor

@Composable
fun IndicatorBubble(
    modifier: Modifier = Modifier,
    hint: () -> String,
    size: Dp = 36.dp,
    offsetY: () -> Float) {

    // offsetY is in pixels; converting it to dp and subtracting half the size centers the bubble
    // on it, e.g. 100 px at density 2 gives 50dp - 18dp = 32dp.
    val yDp = with(LocalDensity.current) { offsetY().toDp() } - size / 2

    // Converting 16dp to sp with the current density makes the text render at 16dp whatever the
    // user's font scale is.
    val textSize = with(LocalDensity.current) { 16.dp.toSp() }

    Surface(
        modifier = modifier
            .size(size)
            .offset(x = 0.dp,
                y = yDp),
        shape = CircleShape,
        color = BubbleColor,
    ) {
        Box(contentAlignment = Alignment.Center) {
            Text(
                text = hint(),
            color = Color.White,
            fontSize = textSize
        )
        }
    }
}
