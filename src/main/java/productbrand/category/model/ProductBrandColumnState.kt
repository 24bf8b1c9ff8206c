package productbrand.category.model

import androidx.compose.runtime.State
import productbrand.category.ui.DetailState

/** The brand page's view mode: columns per row and display mode, with the change it asks for. */
class ProductBrandColumnState(
    val onColumnCountChange: (Int) -> Unit,
    val columnCount: State<Int>,
    val displayMode: State<DetailState>,
)
