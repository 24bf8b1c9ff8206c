/*
 * Composable wrapper that renders CategoryTreeScreen with the tree state, filter flag and
 * selection callback fixed at construction, so each recomposition passes the same arguments.
 */
package productbrand.category.ui

import androidx.compose.runtime.Composable
import multilayer.CategoryTreeItem
import productbrand.category.model.CategoryTreeState

class PageContentRecomposer(
    private val callbacks: CategoryTreeState,
    private val showFilter: Boolean,
    private val onCategorySelected: (CategoryTreeItem) -> Unit
) {

    @Composable
    operator fun invoke() {
        CategoryTreeScreen(callbacks, showFilter, onCategorySelected)
    }
}
