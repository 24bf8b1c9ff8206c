/*
 * Opens the category tree bottom sheet. It sets a listener that sends each pick both to the caller
 * and to the tree state, then passes the currently selected id and a localized title as arguments
 * before showing the sheet.
 */
package productbrand.category.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.callbacks.StringRes2
import multilayer.CategoryTreeItem
import com.torlanix.categorytree.CategoryTreeBottomSheetDialogFragment
import productbrand.category.model.CategoryTreeState

class ShowCategoryTreeAction(
    private val activity: AppCompatActivity,
    private val onSelected: (CategoryTreeItem) -> Unit,
    private val callbacks: CategoryTreeState
) : () -> Unit {

    override fun invoke() {
        val categoryTreeFragment = CategoryTreeBottomSheetDialogFragment().apply {
            // CategorySelectionListener calls onSelected first, then reports the picked id to
            // callbacks.
            onCategorySelected = CategorySelectionListener(onSelected, callbacks)
        }
        val bundle = Bundle()
        // These argument keys must match the ones the fragment reads; the selected id is the
        // state's value at the moment the sheet opens and is not refreshed afterward.
        bundle.putInt("key.category.tree.selected.id", callbacks.selectedCategoryId.value)
        bundle.putString(
            "key.category.tree.title",
            activity.getString(StringRes2.sale_category_title)
        )
        categoryTreeFragment.arguments = bundle
        // The sheet is shown through the activity's supportFragmentManager under the tag
        // "CategoryTree".
        categoryTreeFragment.show(activity.supportFragmentManager, "CategoryTree")
    }
}
