/*
 * Holds the keyword, filter state, category id and sale-visibility check, and when invoked as a
 * composable passes them unchanged to ProductBrandPageContent. isSaleVisible is passed as a
 * function, so the callee decides when to evaluate it.
 */
package productbrand.category.ui

import androidx.compose.runtime.Composable
import productbrand.category.model.ProductBrandFilterState as FilterState

class ProductBrandPageContentWrapper(
    private val keyword: String,
    private val callbacks: FilterState,
    private val categoryIdValue: Int,
    private val isSaleVisible: () -> Boolean
) {

    @Composable
    operator fun invoke() {
        ProductBrandPageContent(
            keyword = keyword,
            callbacks = callbacks,
            categoryIdValue = categoryIdValue,
            isSaleVisible = isSaleVisible
        )
    }
}
