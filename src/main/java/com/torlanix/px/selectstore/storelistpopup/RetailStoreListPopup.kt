/*
 * Builds the store list and its adapter in onViewCreated and routes each view model LiveData to
 * its own `storelist` action built with this popup. Loading, the list, the list with a footer, the
 * empty state and dismissal are each handled by a separate object. A tapped row's store id goes to
 * the view model's select, together with the same prefs the adapter was built with.
 */
package com.torlanix.px.selectstore.storelistpopup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.prefs.AnalyticsEventBuilder
import com.torlanix.base.views.custom.NyBottomSheetDialogFragment
import storelist.DismissPopupAction
import storelist.ShowEmptyStateAction
import storelist.ShowStoreListAction
import storelist.ShowStoreListWithEmptyAction
import storelist.StoreListAdapter
import storelist.ToggleLoadingAction

/**
 * The retail-store list pop-up: the stores that deliver to the member's address,
 * the member's store marked; a tap on another store makes it the member's store and closes the
 * pop-up. Joins [StoreListAdapter] and the `storelist` actions to [RetailStoreListPopupViewModel].
 */
class RetailStoreListPopup : NyBottomSheetDialogFragment() {

    lateinit var binding: RetailStoreListPopupBinding
    lateinit var adapter: StoreListAdapter
    lateinit var viewModel: RetailStoreListPopupViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = RetailStoreListPopupBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val prefs = AnalyticsEventBuilder.get(requireContext())
        viewModel = ViewModelProvider(this)[RetailStoreListPopupViewModel::class.java]
        adapter = StoreListAdapter(prefs)
        // The popup does not close here; it closes only when the view model posts dismiss after a
        // successful switch.
        adapter.onItemSelected = { storeId -> viewModel.select(storeId, prefs) }
        binding.content.layoutManager = LinearLayoutManager(requireContext())
        binding.content.adapter = adapter

        // Observers are tied to the view's lifecycle, so a recreated view does not keep the old
        // view's observers.
        val owner = viewLifecycleOwner
        val loading = ToggleLoadingAction(this)
        val list = ShowStoreListAction(this)
        val listWithFooter = ShowStoreListWithEmptyAction(this)
        val empty = ShowEmptyStateAction(this)
        val dismiss = DismissPopupAction(this)
        viewModel.loading.observe(owner) { loading(it) }
        viewModel.storeList.observe(owner) { list(it) }
        viewModel.storeListWithEmpty.observe(owner) { listWithFooter(it) }
        viewModel.emptyState.observe(owner) { empty(it) }
        viewModel.dismiss.observe(owner) { dismiss(it) }
        // After recreation, the retained view model's LiveData replays its last values to the new
        // observers, so the list is not fetched again.
        if (savedInstanceState == null) viewModel.load(prefs)
    }
}
