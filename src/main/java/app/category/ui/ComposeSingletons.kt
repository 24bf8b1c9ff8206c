package app.category.ui

import androidx.compose.runtime.Composable

/**
 * Holds the singleton Compose lambda that shows the recommended product
 * layout in grid style.
 */
object ComposeSingletons {

    /**
     * Shared lambda instance, so every caller reuses the same composable rather than allocating
     * one.
     */
    val salePageCategoryLambda: @Composable () -> Unit =
        SalePageCategoryLambda.instance
}
