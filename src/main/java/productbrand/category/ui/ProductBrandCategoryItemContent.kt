/*
 * Lazy-grid item content that renders ProductBrandCategoryContent with the keyword, filter and
 * sort state, category tree state, and a check on whether the view model has loaded any sale
 * pages.
 */
package productbrand.category.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import productbrand.category.model.CategoryTreeState
import productbrand.category.model.ProductBrandFilterState as FilterState
import productbrand.category.model.ProductBrandSortState
import productbrand.category.ProductBrandViewModel

class ProductBrandCategoryItemContent(
    private val viewModel: ProductBrandViewModel,
    private val categoryTreeState: CategoryTreeState,
    private val callbacks: FilterState,
    private val sortState: ProductBrandSortState,
    private val keyword: String
) {

    @Suppress("UNUSED_PARAMETER")
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        // The grid item scope is not used. A new HasSalePagesCheck is built on each composition;
        // it reads the view model's items only when it is called, so it sees the list as it stands
        // at that moment.
        ProductBrandCategoryContent(
            keyword = keyword,
            callbacks = callbacks,
            sortState = sortState,
            categoryTreeState = categoryTreeState,
            hasSalePages = HasSalePagesCheck(viewModel)
        )
    }
}
