/*
 * Maps a list position to that item's category ID through CategoryIdSelector; an index outside the
 * list throws on lookup.
 */
package app.category.tree

internal class IndexedItemSelector(
    private val selector: CategoryIdSelector,
    private val items: List<CategoryTreeDisplayItem>,
) : (Int) -> Int {
    override fun invoke(index: Int): Int {
        val item = items[index]
        return selector(item)
    }
}
