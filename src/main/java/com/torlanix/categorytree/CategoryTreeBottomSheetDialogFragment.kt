/*
 * Builds the category tree bottom sheet: it inflates a layout, sizes it to 90% of the screen
 * height and reads the preselected category id and optional title from the fragment arguments. The
 * id goes into a fragment-scoped tree state. Categories from an activity-scoped view model are
 * observed and handed to `CategoryListCallback`. A Compose surface inside the layout then renders
 * the tree with the resolved title.
 */
package com.torlanix.categorytree

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.torlanix.R
import app.categorytree.CategoryListCallback
import app.categorytree.CategoryTreeSurfaceLambda
import app.categorytree.CategoryTreeViewModel
import com.torlanix.base.views.custom.NyBottomSheetDialogFragment
import multilayer.CategoryTreeItem
import multilayer.CategoryTreeState

class CategoryTreeBottomSheetDialogFragment : NyBottomSheetDialogFragment() {

    /**
     * The state is held lazily, so `treeViewModel.value` creates it on first access within this
     * fragment's scope.
     */
    val treeViewModel = viewModels<CategoryTreeState>()
    /**
     * Scoped to the host activity, so this instance is shared with other fragments of that
     * activity rather than owned by this sheet.
     */
    private val sharedViewModel by activityViewModels<CategoryTreeViewModel>()
    var onCategorySelected: ((CategoryTreeItem) -> Unit)? = null


    override fun onCreateView(inflater: LayoutInflater, rootContainer: ViewGroup?): View {
        val rootView = inflater.inflate(R.layout.category_tree_bottom_sheet, rootContainer, false)

        // The sheet takes 90% of the screen height
        val screenHeight = inflater.context.resources.displayMetrics.heightPixels
        // For example, a 2000 px tall screen gives a sheet height of 1800 px. The fraction is
        // truncated by `toInt()`.
        val bottomSheetHeight = (screenHeight * 0.9).toInt()
        rootView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            bottomSheetHeight,
        )

        val composeView = rootView.findViewById<ComposeView>(R.id.compose_container)
        // Falls back to 0 when there are no arguments or the key is absent.
        val selectedCategoryId = arguments?.getInt("key.category.tree.selected.id") ?: 0
        val title = arguments?.getString("key.category.tree.title")

        // This is set before the composition is attached, so the selection is in place before the
        // tree first renders.
        treeViewModel.value.selectedId = selectedCategoryId
        // Tied to the view lifecycle, so updates stop once the sheet's view is destroyed, even if
        // the fragment itself lives on.
        sharedViewModel.categoriesLiveData.observe(viewLifecycleOwner) { CategoryListCallback(this, 0)(it) }

        // Disposes the composition together with the view tree's lifecycle, matching the
        // view-scoped observer above.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )
        composeView.setContent {
            CategoryTreeSurfaceLambda(this, title ?: getString(R.string.category_filter_tree_title))
        }
        return rootView
    }
}
