/*
 * Handles a completed store switch by resetting sidebar state inside a drawer activity and then
 * dismissing the popup.
 */
package dorvirex

import app.sidebar.SidebarPositionStatus
import app.sidebar.SidebarStatus
import app.shopconfig.AppConfig
import com.torlanix.activity.NyBaseDrawerActivity
import com.torlanix.px.selectstore.dorvirex.NearbyRetailStoreStocksPopup

class StoreSelectedLambda(private val popup: NearbyRetailStoreStocksPopup) : (StoreSelectedEvent) -> Unit {
    override operator fun invoke(event: StoreSelectedEvent) {
        val activity = popup.requireActivity()
        if (activity is NyBaseDrawerActivity)
            (if (AppConfig.isSidebarEnabled) SidebarStatus else SidebarPositionStatus).reset()
        // Set before dismiss, so the callback that forwards the store id is already in place when
        // the popup closes.
        popup.dismissCallback = StoreSelectedCallback(popup, event)
        popup.dismiss()
    }
}
