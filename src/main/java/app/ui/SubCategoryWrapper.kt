/*
 * Holds one subcategory row's data, and withSelected returns a copy that differs only in
 * selection.
 */
package app.ui

data class SubCategoryWrapper(
    val categoryId: Int,
    val categoryName: String,
    val isSelected: Boolean,
    val displayName: String,
) {
    fun withSelected(isSelected: Boolean) =
        SubCategoryWrapper(categoryId, categoryName, isSelected, displayName)
}
