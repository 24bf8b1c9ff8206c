/*
 * Builds a Compose modifier that draws a tab indicator of a given width at the bottom of the row,
 * centred under one tab. Both width and horizontal offset animate over 250 ms with
 * FastOutSlowInEasing, so a new tab or width slides the indicator instead of jumping.
 */
package app.wallet.ui

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

class TabIndicatorOffsetModifier(private val indicatorWidth: Dp, private val tabPosition: TabPosition) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val currentWidth = animateDpAsState(
            indicatorWidth,
            tween(250, easing = FastOutSlowInEasing)
        )
        // centers the indicator below the tab
        val indicatorOffset = animateDpAsState(
            (tabPosition.left + tabPosition.right - indicatorWidth) / 2,
            tween(250, easing = FastOutSlowInEasing)
        )
        // wrapContentSize(BottomStart) pins the indicator to the bottom-left, so the offset counts
        // from the row's left edge; a tab from 100.dp to 200.dp with a 40.dp indicator gives (300
        // − 40) / 2 = 130.dp, leaving 30.dp on each side.
        return modifier
            .fillMaxWidth()
            .wrapContentSize(Alignment.BottomStart)
            .offset(x = indicatorOffset.value)
            .width(currentWidth.value)
    }
}
