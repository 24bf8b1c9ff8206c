package app.categorytree

import app.category.tree.CategoryTreeItem
import com.torlanix.categorytree.CategoryTreeBottomSheetDialogFragment

/**
 * Passes a loaded category list to the fragment's tree view model for the given section.
 * A null list is ignored.
 */
class CategoryListCallback(
    private val fragment: CategoryTreeBottomSheetDialogFragment,
    private val sectionIndex: Int,
) : (List<CategoryTreeItem>?) -> Unit {
    override fun invoke(categoryList: List<CategoryTreeItem>?) {
        // A null list leaves the section's existing categories unchanged rather than clearing
        // them.
        if (categoryList != null) {
            // sectionIndex is fixed at construction, so each callback writes only to its own
            // section.
            fragment.treeViewModel.value.setSectionCategories(sectionIndex, categoryList)
        }
    }
}
