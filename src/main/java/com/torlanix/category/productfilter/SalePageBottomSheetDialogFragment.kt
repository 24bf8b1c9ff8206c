/*
 * Bottom sheet that hosts a ProductFilterFragment, added once under the tag "ProductFilterList".
 * Its filter repository is built from the filterInfo of the parent fragment, if that parent is a
 * SalePageFilterHost. filterController finds the child by tag and returns the
 * SalePageFilterController scoped to that child, created through a factory that holds the
 * repository. Reset and Apply are wired to listener objects built with this sheet and 0.
 */
package com.torlanix.category.productfilter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.salepage.filter.ProductBrandFilter
import app.salepage.filter.SalePageFilterHost
import app.salepage.filter.TelreMexFilterRepository
import com.torlanix.R
import com.torlanix.base.views.custom.NyBottomSheetDialogFragment
import com.torlanix.productfilter.ProductFilterFragment
import filter.FilterRepositoryProvider
import filter.SalePageFilterController
import filter.SalePageFilterViewModelFactory
import filtering.FilterRepository

/**
 * The product list's filter sheet: [ProductFilterFragment] with the parent [SalePageFilterHost]'s
 * filter; Reset clears the choices, Apply hands the chosen filter to the host and closes.
 */
class SalePageBottomSheetDialogFragment : NyBottomSheetDialogFragment(), FilterRepositoryProvider {

    /**
     * Built lazily on first read, so it captures the host's filterInfo at that moment. It is null
     * when the parent fragment is not a SalePageFilterHost. requireContext means it must not be
     * read before the sheet is attached.
     */
    override val filterRepository: FilterRepository? by lazy {
        (parentFragment as? SalePageFilterHost)?.let { TelreMexFilterRepository(requireContext(), it.filterInfo) }
    }

    /** The filter list's controller (the one its fragment reads its rows from). */
    val filterController: SalePageFilterController?
        get() = (childFragmentManager.findFragmentByTag("ProductFilterList") as? ProductFilterFragment)?.let {
            // The ViewModel is keyed to the child fragment, so repeated reads return the same
            // controller while the child lives. The factory is used only when the controller is
            // first created.
            ViewModelProvider(it, SalePageFilterViewModelFactory(filterRepository))[SalePageFilterController::class.java]
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.category_filter_sheet, container, false)
        // The tag check prevents a second filter fragment when the view is rebuilt while the child
        // still exists, for example after the child manager restores it.
        if (childFragmentManager.findFragmentByTag("ProductFilterList") == null) {
            // commitNow adds the child synchronously, so filterController can find it as soon as
            // this method returns.
            childFragmentManager.beginTransaction()
                .add(R.id.category_filter_container, ProductFilterFragment(), "ProductFilterList").commitNow()
        }
        view.findViewById<View>(R.id.category_filter_reset).setOnClickListener(app.salepage.filter.DispatchClickListener(this, 0))
        view.findViewById<View>(R.id.category_filter_apply).setOnClickListener(app.salepage.filter.MultiActionClickListener(this, 0))
        return view
    }
}
