/*
 * Maps a list position to that item's node type through ItemTypeSelector; the index must lie
 * within the bounds of the list it holds.
 */
package app.category.tree

internal class IndexedTypeSelector(
    private val selector: ItemTypeSelector,
    private val items: List<CategoryTreeDisplayItem>,
) : (Int) -> CategoryTreeNodeType {
    override fun invoke(index: Int): CategoryTreeNodeType {
        val item = items[index]
        return selector(item)
    }
}
