/*
 * Shows a list of filter items in a height-capped recycler view, backed by a view model whose
 * repository comes from the parent fragment. In onViewCreated the fragment sets the height cap,
 * sets up the adapter and layout manager, and then observes two live-data streams from the view
 * model. Filter wrappers reach the adapter through an updater that also gets the layout change
 * listener found from the view, and the loading flag drives the progress bar. Loading starts only
 * after both observers are registered.
 */
package com.torlanix.productfilter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.IdRes2
import app.callbacks.LayoutRes
import app.ui.layout.findLayoutChangeListener
import filter.FilterItemsBinder
import filter.FilterRepositoryProvider
import filter.ProgressVisibilityFunction
import filter.SalePageFilterController
import filter.SalePageFilterViewModelFactory
import com.torlanix.base.views.custom.MaxHeightRecyclerView
import filteradapter.FilterAdapter
import filteradapter.FilterWrapperUpdater

class ProductFilterFragment(val arg: String? = null, ) : Fragment() {

    // The repository comes from the parent fragment when it provides one.
    private val viewModel: SalePageFilterController by viewModels {
        // If the parent fragment is not a FilterRepositoryProvider, the safe cast gives null and
        // the factory receives a null repository; requireParentFragment throws if this fragment
        // has no parent fragment at all.
        SalePageFilterViewModelFactory((requireParentFragment() as? FilterRepositoryProvider)?.filterRepository)
    }
    /**
     * Read only once, in onViewCreated, so it must be set before the view is created; later
     * changes do not reach the recycler view.
     */
    var maxHeightPx: Int = -1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(LayoutRes.product_filter_layout, container, false)
        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val filterRecyclerView =
            view.findViewById<MaxHeightRecyclerView>(IdRes2.product_filter_recycler_view)
        filterRecyclerView.setMaxHeightPx(maxHeightPx)
        val binder = FilterItemsBinder(
            view, this,
        )

        val filterAdapter = FilterAdapter(binder)
        filterRecyclerView.setAdapter(filterAdapter)
        filterRecyclerView.setLayoutManager(LinearLayoutManager(view.context))
        // A null item animator turns off the default add, remove and change animations when the
        // adapter updates.
        filterRecyclerView.setItemAnimator(null)

        // Both observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed even if the fragment itself lives on.
        viewModel.filterWrappers.observe(viewLifecycleOwner, Observer(
            FilterWrapperUpdater(
                filterAdapter,
                view.findLayoutChangeListener(),
            )
        ))

        val progressBar = view.findViewById<ProgressBar>(IdRes2.product_filter_progressbar)
        viewModel.isLoading.observe(viewLifecycleOwner, Observer(ProgressVisibilityFunction(progressBar)))
        viewModel.startLoadFilterWrapper()
    }

}
