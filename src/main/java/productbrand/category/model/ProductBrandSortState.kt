package productbrand.category.model

import androidx.compose.runtime.State

/** The brand page's order: the current one, the change, and the click on the sort button (true: handled). */
class ProductBrandSortState(
    val sortMode: State<String>,
    val onSortModeChange: (String) -> Unit,
    val onSortClick: () -> Boolean,
)
