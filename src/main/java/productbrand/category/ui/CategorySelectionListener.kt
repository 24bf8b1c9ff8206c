/*
 * Handles a pick in the category tree by passing the item to the caller's callback first, then
 * reporting its id to the tree state.
 */
package productbrand.category.ui

import multilayer.CategoryTreeItem
import productbrand.category.model.CategoryTreeState

class CategorySelectionListener(
    private val onSelected: (CategoryTreeItem) -> Unit,
    private val callbacks: CategoryTreeState
) : (CategoryTreeItem) -> Unit {

    override fun invoke(categoryTreeItem: CategoryTreeItem) {
        onSelected(categoryTreeItem)
        callbacks.onCategoryClick(categoryTreeItem.id)
    }
}
