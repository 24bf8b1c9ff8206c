/*
 * Applies a new category list to a CategoryAdapter. It diffs the adapter's current items against
 * the new list and sends the resulting inserts, removals, moves and changes to the adapter. If the
 * size changed, it can report where the selection lies, and only then does it store the list in
 * the adapter.
 */
package productbrand.category.list

import androidx.recyclerview.widget.DiffUtil
import listeners.ScrollToCategoryLambda

class CategoryListUpdateLambda(
    private val adapter: CategoryAdapter,
    private val onSelectedIndexChanged: ScrollToCategoryLambda?
) : Function1<List<CategoryWrapper>, Unit> {
    override fun invoke(newList: List<CategoryWrapper>) {
        val callback = CategoryDiffCallback(adapter.items, newList)
        val result = DiffUtil.calculateDiff(callback)
        result.dispatchUpdatesTo(adapter)
        // On a size change, report the index of the selected item (-1 if none)
        if (adapter.items.size != newList.size) {
            onSelectedIndexChanged?.let { callback ->
                val selectedIndex = newList.indexOfFirst { it.selected }
                callback(selectedIndex)
            }
        }
        adapter.items = newList
    }
}
