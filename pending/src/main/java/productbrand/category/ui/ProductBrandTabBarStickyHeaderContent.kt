package productbrand.category.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import brandmodel.CategoryTreeState
import brandmodel.FilterState
import brandmodel.ProductBrandSortState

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
