/*
 * Binds one display item to a click handler, so that each invoke passes that same item.
 */
package app.category.tree

internal class ItemClickAction(
    private val onClick: (CategoryTreeDisplayItem) -> Unit,
    private val item: CategoryTreeDisplayItem,
) : () -> Unit {
    override fun invoke() {
        onClick(item)
    }
}
