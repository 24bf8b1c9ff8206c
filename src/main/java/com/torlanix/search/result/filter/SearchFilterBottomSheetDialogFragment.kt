/*
 * Builds the filter sheet from two parts: a child ProductFilterFragment whose rows work through a
 * SalePageFilterController, and category rows drawn here from SearchFilterCategoryViewModel. Both
 * parts start from the filter last applied in the parent results fragment's SearchResultViewModel,
 * so the sheet reopens with the current choices. Close and Apply go through shared click
 * listeners, while Reset acts on both parts directly.
 */
package com.torlanix.search.result.filter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.category.tree.CategoryTreeItem
import com.torlanix.R
import com.torlanix.base.views.custom.NyBottomSheetDialogFragment
import com.torlanix.productfilter.ProductFilterFragment
import com.torlanix.search.result.SearchResultFragment
import com.torlanix.search.result.SearchResultViewModel
import filter.FilterRepositoryProvider
import filter.SalePageFilterController
import filter.SalePageFilterViewModelFactory
import filtering.FilterRepository

/**
 * The search results' filter sheet (opened from [SearchResultFragment]): the keyword's categories
 * and the product list's price, payment, shipping and tag rows; Apply hands the filter to the
 * results' [SearchResultViewModel] and closes, Close just closes.
 */
class SearchFilterBottomSheetDialogFragment : NyBottomSheetDialogFragment(), FilterRepositoryProvider {

    /** The results' view model (shared with the results fragment that shows this sheet). */
    val searchViewModel: SearchResultViewModel
        get() = ViewModelProvider(requireParentFragment())[SearchResultViewModel::class.java]

    /**
     * viewModels returns an instance or throws, so the non-null assertion in onCreateView holds.
     */
    val categoryViewModel: SearchFilterCategoryViewModel? by viewModels<SearchFilterCategoryViewModel>()

    /**
     * Built on first use from the filter applied at that moment; filters applied later do not
     * change it.
     */
    override val filterRepository: FilterRepository? by lazy {
        SearchFilterRepository(requireContext(), searchViewModel.filterResult.value)
    }

    /** The filter rows' controller (the one the rows' fragment reads them from). */
    val filterController: SalePageFilterController?
        get() = (childFragmentManager.findFragmentByTag(FILTER_LIST) as? ProductFilterFragment)?.let {
            // Scoped to the child fragment, so each access returns that fragment's stored
            // controller; it is null while no child is attached under the tag.
            ViewModelProvider(it, SalePageFilterViewModelFactory(filterRepository))[SalePageFilterController::class.java]
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.search_filter_sheet, container, false)
        // After recreation, the child manager has already restored the rows fragment, so it is
        // added only once. commitNow makes it findable before any button can be tapped.
        if (childFragmentManager.findFragmentByTag(FILTER_LIST) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.search_filter_container, ProductFilterFragment(), FILTER_LIST).commitNow()
        }
        view.findViewById<View>(R.id.search_filter_close).setOnClickListener(app.listeners.FragmentClickListener(this, 5))
        view.findViewById<View>(R.id.search_filter_reset).setOnClickListener {
            filterController?.reset()
            categoryViewModel?.categoryState?.value?.selection?.let { categoryViewModel?.select(it) }
        }
        // Apply: the merged listener's last branch (any kind but 0 and 1).
        view.findViewById<View>(R.id.search_filter_apply).setOnClickListener(app.listeners.CouponFilterClickListener(this, 2))
        val rows = view.findViewById<LinearLayout>(R.id.search_filter_categories)
        val categories = categoryViewModel!!
        // Every new state clears and redraws all category rows from the flattened tree, marking
        // the selected one.
        categories.categoryState.observe(this) { state ->
            rows.removeAllViews()
            SearchFilterCategoryViewModel.flatten(state.categories).forEach { rows.addView(categoryRow(rows, it, state.selection)) }
        }
        // Categories load only when none are held yet, starting from the last applied category id,
        // or 0 when no filter is applied. This cast requires the parent to be a
        // SearchResultFragment.
        if (categories.categoryState.value?.categories.isNullOrEmpty()) {
            val parent = requireParentFragment() as SearchResultFragment
            categories.load(parent.keyword, searchViewModel.filterResult.value?.categoryId ?: 0)
        }
        return view
    }

    private fun categoryRow(parent: ViewGroup, item: CategoryTreeItem, selection: CategoryTreeItem?): View =
        TextView(parent.context).apply {
            // Rows match the selection by category id, so with no selection nothing is marked.
            // Example: a picked Shoes with 12 products reads ✓ Shoes (12) in bold.
            val picked = item.categoryId == selection?.categoryId
            text = if (picked) "✓ ${item.name} (${item.count})" else "${item.name} (${item.count})"
            setTypeface(null, if (picked) Typeface.BOLD else Typeface.NORMAL)
            // The padding values are pixels.
            setPadding(36, 12, 36, 12)
            setOnClickListener { categoryViewModel?.select(item) }
        }

    companion object {
        private const val FILTER_LIST = "SearchFilterList"
    }
}
