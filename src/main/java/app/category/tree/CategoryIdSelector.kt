/*
 * A stateless function object that returns a display item's category ID, read from its wrapped
 * category.
 */
package app.category.tree

internal object CategoryIdSelector : (CategoryTreeDisplayItem) -> Int {
    override fun invoke(item: CategoryTreeDisplayItem): Int {
        return item.category.categoryId
    }
}
