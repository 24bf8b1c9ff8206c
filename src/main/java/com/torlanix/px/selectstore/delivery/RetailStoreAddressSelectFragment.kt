package com.torlanix.px.selectstore.delivery

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

/**
 * The PX delivery address / retail store choice, named by the category page's merged listeners
 * (telremex.ClickHandler, telremex.OrderClickListener) and written as their host: a choice marked
 * as changed ([needsUpdate]) is taken by [updateSelection]; its add-address button opens the address book.
 */
class RetailStoreAddressSelectFragment : Fragment() {
    class SelectViewModel : androidx.lifecycle.ViewModel() {
        var needsUpdate = false
    }

    val viewModel: SelectViewModel by viewModels()
    var needsUpdate = false

    /** The blur over the page and the address history list, which app.ui.shared.DispatchingClickListener's
     * last branch hides together (issue #14 gap, s14). */
    lateinit var blurView: android.view.View
    lateinit var historyAddressRecyclerView: android.view.View

    fun updateSelection() {
        needsUpdate = false
        viewModel.needsUpdate = false
    }
}
