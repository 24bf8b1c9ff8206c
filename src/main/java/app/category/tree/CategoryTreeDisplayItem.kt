/*
 * Pairs one category tree item with its node type, either Siblings or Standalone.
 */
package app.category.tree

data class CategoryTreeDisplayItem(
    val type: CategoryTreeNodeType,
    val category: CategoryTreeItem,
)
