package com.torlanix.px.selectstore.delivery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.clicklisteners.DialogClickListener
import app.clicklisteners.ViewClickDispatcher
import app.prefs.AnalyticsEventBuilder
import app.ui.shared.DispatchingClickListener
import com.torlanix.R
import com.torlanix.base.views.appcompat.ActionBarFragment
import telremex.ClickHandler
import telremex.OrderClickListener

/**
 * The PX delivery address / retail store choice (opened by SelectRetailStoreFragment in any mode but
 * pickup), the host of the merged listeners' last branches: the address input shows the address
 * history over a blur (a tap on the blur hides both, app.ui.shared.DispatchingClickListener); a
 * history row marks the choice as changed ([needsUpdate]) and [updateSelection] takes it
 * (telremex.OrderClickListener); "stores that deliver here" opens the store list pop-up
 * (app.clicklisteners.ViewClickDispatcher); the add-address button opens the address book
 * (telremex.ClickHandler); the notice link opens static page 1002 (app.clicklisteners.DialogClickListener).
 */
class RetailStoreAddressSelectFragment : ActionBarFragment() {
    class SelectViewModel : androidx.lifecycle.ViewModel() {
        var needsUpdate = false
    }

    val viewModel: SelectViewModel by viewModels()
    var needsUpdate = false

    /** The blur over the page and the address history list, which app.ui.shared.DispatchingClickListener's
     * last branch hides together. */
    lateinit var blurView: android.view.View
    lateinit var historyAddressRecyclerView: android.view.View
    lateinit var addressInput: EditText

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.retail_store_address_select, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val prefs = AnalyticsEventBuilder.getInstance(view.context)
        addressInput = view.findViewById(R.id.retail_store_address_input)
        blurView = view.findViewById(R.id.retail_store_address_blur)
        val history = view.findViewById<RecyclerView>(R.id.retail_store_address_history)
        historyAddressRecyclerView = history
        history.layoutManager = LinearLayoutManager(view.context)
        // The address history: the address the member's store was last chosen for.
        history.adapter = HistoryAdapter(listOf(prefs.address).filter { it.isNotEmpty() })
        addressInput.setText(prefs.address)
        addressInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                blurView.visibility = View.VISIBLE
                historyAddressRecyclerView.visibility = View.VISIBLE
            }
        }
        blurView.setOnClickListener(DispatchingClickListener(this, 2))
        view.findViewById<View>(R.id.retail_store_address_store_list).setOnClickListener(ViewClickDispatcher(this, 3))
        view.findViewById<View>(R.id.retail_store_address_add).setOnClickListener(ClickHandler(this, 3))
        view.findViewById<View>(R.id.retail_store_address_notice).setOnClickListener(DialogClickListener(this, 3))
    }

    fun updateSelection() {
        // A changed choice becomes the address the stores are looked up for.
        if (needsUpdate && view != null) {
            AnalyticsEventBuilder.getInstance(requireContext()).address = addressInput.text.toString()
            blurView.visibility = View.GONE
            historyAddressRecyclerView.visibility = View.GONE
        }
        needsUpdate = false
        viewModel.needsUpdate = false
    }

    private inner class HistoryAdapter(private val addresses: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(24, 16, 24, 16) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = addresses[position]
            holder.itemView.setOnClickListener {
                addressInput.setText(addresses[position])
                OrderClickListener(this@RetailStoreAddressSelectFragment, 1).onClick(it)
            }
        }

        override fun getItemCount(): Int = addresses.size
    }
}
