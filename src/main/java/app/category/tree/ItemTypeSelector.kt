/*
 * A stateless function object that returns the node type stored on a display item.
 */
package app.category.tree

internal object ItemTypeSelector : (CategoryTreeDisplayItem) -> CategoryTreeNodeType {
    override fun invoke(item: CategoryTreeDisplayItem): CategoryTreeNodeType {
        return item.type
    }
}
