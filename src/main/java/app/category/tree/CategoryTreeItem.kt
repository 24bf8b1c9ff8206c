/*
 * A recursive category node made of an ID, a name, a count and child nodes of the same type; a
 * leaf has an empty child list.
 */
package app.category.tree

data class CategoryTreeItem(
    val categoryId: Int,
    val name: String,
    val count: Int,
    val childList: List<CategoryTreeItem>,
)
