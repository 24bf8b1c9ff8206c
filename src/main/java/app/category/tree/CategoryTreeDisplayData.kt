/*
 * Bundles an index, a list of display items, a list of categories and the current category into
 * one immutable value.
 */
package app.category.tree

data class CategoryTreeDisplayData(
    val currentIndex: Int,
    val treeList: List<CategoryTreeDisplayItem>,
    val parentList: List<CategoryTreeItem>,
    val currentCategory: CategoryTreeItem,
)
