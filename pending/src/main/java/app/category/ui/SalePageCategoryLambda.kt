package app.category.ui

import androidx.compose.runtime.Composable
import recommend.style.LayoutStyle
import recommend.ui.RecommendProductLayout

internal object SalePageCategoryLambda {
    /**
     * Renders the recommended products in grid style with group buy enabled.
     */
    val instance: @Composable () -> Unit = {
        RecommendProductLayout(
            isOpenGroupBuy = true,
            layoutStyle = LayoutStyle.Grid,
        )
    }
}
