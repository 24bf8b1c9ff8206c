/*
 * Holds one shared composable that draws the recommended product layout in grid style, not
 * loading.
 */
package app.category.ui

import androidx.compose.runtime.Composable
import style.LayoutStyle
import recommend.ui.RecommendProductLayout

internal object SalePageCategoryLambda {
    val instance: @Composable () -> Unit = {
        RecommendProductLayout(
            isLoading = false,
            viewType = LayoutStyle.Grid,
        )
    }
}
