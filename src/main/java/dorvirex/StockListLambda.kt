/*
 * Shows the stock list in place of the empty state. Each call installs a fresh linear layout
 * manager and a new CheckRadioListener adapter.
 */
package dorvirex

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.torlanix.px.selectstore.dorvirex.NearbyRetailStoreStocksPopup

class StockListLambda(private val popup: NearbyRetailStoreStocksPopup) : (StockListState) -> Unit {
    override operator fun invoke(state: StockListState) {
        popup.binding.stockRecyclerView.visibility = View.VISIBLE
        popup.binding.emptyStateLayout.visibility = View.GONE
        val adapter = CheckRadioListener()
        val recyclerView = popup.binding.stockRecyclerView
        recyclerView.layoutManager = LinearLayoutManager(popup.requireContext())
        recyclerView.adapter = adapter

        adapter.list = state.list
        adapter.notifyDataSetChanged()
        // The adapter's listener receives a store id and a location id and opens the
        // confirm-switch dialog for them.
        adapter.listener = ConfirmSwitchDialogLambda(popup)
    }
}
