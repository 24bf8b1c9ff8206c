package app.category.viewholder

import androidx.compose.runtime.Composable
import app.recommend.layout.LayoutStyle
import recommend.ui.RecommendProductLayout

object RecommendBLoadingSingletons {
    /**
     * Always a loading grid with no products.
     */
    @Composable
    fun recommendBLoadingComposable() = RecommendProductLayout(
        isLoading = true,
        layoutStyle = LayoutStyle.Grid)
}
