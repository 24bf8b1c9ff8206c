/*
 * Draws the cart screen's top app bar with a bold title, a navigation icon and an invisible 40 by
 * 40 dp action area. The icon is an icon-font glyph taken from a string resource, and tapping it
 * runs onBackClick. Long-pressing the action area runs onDebug, while a plain tap there does
 * nothing. Colours come from ComposeCmsColor, which gets no analytics tracker in preview.
 */
package app.shoppingcart.interop

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import compose.ComposeCmsColor
import compose.ComposeDimensions
import topbar.TopBarIcon
import resources.StringResources
import analytics.AnalyticsTracker

/**
 * The opt-in is needed because combinedClickable, which supplies the long press, is experimental
 * Foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ShoppingCartTopAppBar(
    icon: TopBarIcon,
    title: String,
    onBackClick: () -> Unit,
    onDebug: () -> Unit
) {
    // LocalInspectionMode is true only while layout preview tooling renders the composable.
    val isInPreview = LocalInspectionMode.current
    val cmsColor = ComposeCmsColor(
        LocalContext.current,
        if (isInPreview) null else AnalyticsTracker
    )
    // Read once so the bar's background and the text colours come from the same helper instance.
    val background = cmsColor.background()
    // The click wrappers are remembered and keyed on their callbacks, so they are rebuilt only
    // when a different callback is passed. The interaction source survives recomposition.
    TopAppBar(
        title = {
            Text(
                title,
                color = cmsColor.textColor(),
                fontSize = ComposeDimensions.fontSize(18.dp),
                fontWeight = FontWeight.Bold
            )
        },
        navigationIcon = {
            val iconName = when (icon) {
                TopBarIcon.Back -> stringResource(StringResources.icon_common_back)
                TopBarIcon.Close -> stringResource(StringResources.icon_common_close)
                // Nothing gives empty text, but the Text keeps its padding and click handler, so a
                // tap there still calls onBackClick.
                TopBarIcon.Nothing -> ""
            }
            Text(
                text = iconName,
                modifier = ComposeDimensions.clickable(
                    Modifier.padding(12.dp),
                    remember(onBackClick) { BackClickLambda(onBackClick) },
                    true
                ),
                color = cmsColor.textColor(),
                fontSize = ComposeDimensions.fontSize(20.dp),
                fontFamily = ComposeDimensions.iconFont(),
            )
        },
        actions = {
            val interactionSource = remember { MutableInteractionSource() }
            Spacer(
                modifier = Modifier
                    .width(40.dp)
                    .height(40.dp)
                    .combinedClickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onLongClick = remember(onDebug) { DebugClickLambda(onDebug) },
                        onClick = NoOpLambda.INSTANCE,
                    )
            )
        },
        backgroundColor = background,
    )
}
