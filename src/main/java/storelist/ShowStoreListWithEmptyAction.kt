/*
 * Works like ShowStoreListAction but also reveals the footer. ShowStoreListAction never resets the
 * footer, so after this runs the footer stays visible through later list updates.
 */
package storelist

import android.view.View
import com.torlanix.px.selectstore.storelistpopup.RetailStoreListPopup
import storeevent.StoreListWithEmptyData

class ShowStoreListWithEmptyAction(
    val popup: RetailStoreListPopup
) : (StoreListWithEmptyData) -> Unit {
    override fun invoke(event: StoreListWithEmptyData) {
        popup.binding.content.visibility = View.VISIBLE
        popup.binding.emptyState.visibility = View.GONE
        popup.binding.footer.visibility = View.VISIBLE
        popup.adapter.items = event.items
        popup.adapter.notifyDataSetChanged()
    }
}
