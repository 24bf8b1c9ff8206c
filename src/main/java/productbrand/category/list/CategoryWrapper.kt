/*
 * Holds one category row: its id, display name, subcategories and whether it is selected. Equality
 * and hashing cover all four fields, while CategoryDiffCallback compares only the id and the
 * selection. withSelected returns a copy with a different flag and leaves this instance unchanged.
 */
package productbrand.category.list

import app.ui.SubCategoryWrapper

class CategoryWrapper(
    val categoryId: Int,
    val name: String,
    val subCategoryList: List<SubCategoryWrapper>,
    var selected: Boolean
) {

    companion object {
        /**
         * Because this extension is declared in the companion, it can be called as
         * wrapper.withSelected(...) only where the companion's members are in scope. The
         * subcategory list reference is passed to the copy as is.
         */
        fun CategoryWrapper.withSelected(newSelected: Boolean): CategoryWrapper {
            return CategoryWrapper(
                categoryId = this.categoryId,
                name = this.name,
                subCategoryList = this.subCategoryList,
                selected = newSelected
            )
        }
    }

    override fun toString(): String =
        "PxCategoryWrapper(categoryId=$categoryId, name=$name, subCategoryList=$subCategoryList, " +
            "isSelected=$selected)"

    /**
     * Combines the fields in the same order as equals, multiplying by 31 at each step. Two
     * wrappers that differ only in selected hash differently, since a Boolean hashes to 1231 for
     * true and 1237 for false.
     */
    override fun hashCode(): Int =
        ((((categoryId.hashCode() * 31) +
            name.hashCode()) * 31) +
            subCategoryList.hashCode()) * 31 + selected.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is CategoryWrapper) {
            return false
        } else if (categoryId != other.categoryId) {
            return false
        } else if (name != other.name) {
            return false
        } else if (subCategoryList != other.subCategoryList) {
            return false
        } else if (selected != other.selected) {
            return false
        }
        return true
    }
}
