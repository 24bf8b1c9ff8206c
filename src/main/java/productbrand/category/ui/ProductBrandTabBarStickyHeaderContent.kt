/*
 * Renders ProductBrandTabBar, mapping tabs, header and tabBar onto its filter, sort and sticky
 * header states.
 */
package productbrand.category.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import productbrand.category.model.CategoryTreeState
import productbrand.category.model.ProductBrandFilterState as FilterState
import productbrand.category.model.ProductBrandSortState

@Composable
internal fun ProductBrandTabBarStickyHeaderContent(
    title: String,
    tabs: FilterState,
    header: ProductBrandSortState,
    tabBar: CategoryTreeState,
    brandsState: State<List<app.cart.viewmodel.ProductItem>>
) {
    ProductBrandTabBar(
        title = title,
        filterState = tabs,
        sortState = header,
        stickyHeaderState = tabBar,
        hasProdsProvider = remember(brandsState) { NonEmptyListCheck(brandsState) }
    )
}
