package productbrand.category.model

import androidx.compose.runtime.State

/** The brand page's order: the current one, the change, and the click on the sort button (true: handled). */
class ProductBrandSortState(
    val sortMode: State<String>,
    val onSortModeChange: (String) -> Unit,
    val onSortClick: () -> Boolean,
)
 {
    /** The order picked in the sort sheet. */
    val onEvent: (model.SaleEvent) -> Unit get() = { onSortModeChange(it.orderType) }

    /** The current order as a [telremex.PagingState] (Newest when unknown). */
    val pagingState: State<telremex.PagingState>
        get() = androidx.compose.runtime.derivedStateOf { telremex.PagingState.findByOrderType(sortMode.value) ?: telremex.PagingState.n }
}
