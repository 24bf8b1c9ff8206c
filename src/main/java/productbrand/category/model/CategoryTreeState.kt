package productbrand.category.model

import androidx.compose.runtime.State

/** The brand page's category choice: the chosen category id (0: all) and the change it asks for. */
class CategoryTreeState(
    val selectedCategoryId: State<Int>,
    val onCategoryClick: (Int) -> Unit,
    val categories: State<List<multilayer.CategoryTreeItem>>,
)
