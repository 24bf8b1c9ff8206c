/*
 * Object offering a composable that draws the recommendation layout as a loading grid.
 */
package app.category.viewholder

import androidx.compose.runtime.Composable
import style.LayoutStyle
import recommend.ui.RecommendProductLayout

object RecommendBLoadingSingletons {
    @Composable
    fun recommendBLoadingComposable() = RecommendProductLayout(
        isLoading = true,
        viewType = LayoutStyle.Grid)
}
