/*
 * Draws ProductBrandFirstImage with the current color; reading color.value here makes it recompose
 * whenever that State changes.
 */
package productbrand.category.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

class ProductBrandFirstImageLambda(val color: State<Color>) {
    @Composable
    operator fun invoke() {
        ProductBrandFirstImage(color.value)
    }
}
