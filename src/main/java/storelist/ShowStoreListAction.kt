/*
 * Shows the content area and hides the empty state, then replaces the adapter's items with the
 * event's list and redraws every row.
 */
package storelist

import android.view.View
import com.torlanix.px.selectstore.storelistpopup.RetailStoreListPopup
import storeevent.StoreListData

class ShowStoreListAction(
    val popup: RetailStoreListPopup
) : (StoreListData) -> Unit {
    override fun invoke(event: StoreListData) {
        popup.binding.content.visibility = View.VISIBLE
        popup.binding.emptyState.visibility = View.GONE
        popup.adapter.items = event.items
        popup.adapter.notifyDataSetChanged()
    }
}
