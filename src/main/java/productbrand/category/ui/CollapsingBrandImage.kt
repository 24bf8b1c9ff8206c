/*
 * Draws a brand header box whose height shrinks from expandedHeight to collapsedHeight in dp as
 * collapsingFactor goes from 0 to 1. When a URL is present, a cropped remote image and a gradient
 * overlay fade out as the box collapses.
 */
package productbrand.category.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import image.CardImage
import theme.BrandColors

@Composable
fun CollapsingBrandImage(
    modifier: Modifier = Modifier,
    imageUrl: String?,
    expandedHeight: Float,
    collapsedHeight: Float,
    collapsingFactor: State<Float>
) {
    // The remember key is the factor's current value, so the block is rebuilt on each change. With
    // expandedHeight 200, collapsedHeight 56 and factor 0.5, lerp gives 128 dp.
    val height by remember(collapsingFactor.value) {
        derivedStateOf { lerp(expandedHeight.dp, collapsedHeight.dp, collapsingFactor.value) }
    }
    // Null and empty URLs both count as no image, which also makes the background white.
    val hasImage = imageUrl?.isNotEmpty() == true

    Box(
        modifier = modifier
            .height(height)
            .fillMaxWidth()
            .background(if (hasImage) BrandColors.imageBackground else Color.White),
        contentAlignment = Alignment.BottomCenter
    ) {
        // The null check lets the compiler smart-cast imageUrl, since hasImage already excludes
        // null.
        if (imageUrl != null && hasImage) {
            CardImage.RemoteImage(
                imageUrl = imageUrl,
                contentDescription = "brandImage",
                modifier = Modifier
                    .fillMaxSize()
                    .alpha(1f - collapsingFactor.value),
                contentScale = ContentScale.Crop
            )
            // The gradient overlay uses the same alpha as the image, 1 minus the factor, so at
            // factor 1 both are invisible and only the background shows.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .alpha(1f - collapsingFactor.value)
                    .background(
                        Brush.verticalGradient(listOf(Color.Transparent, BrandColors.gradientEnd))
                    )
            )
        }
    }
}
