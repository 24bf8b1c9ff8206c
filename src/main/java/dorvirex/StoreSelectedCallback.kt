/*
 * Deferred action that passes the event's store id to the popup's onStoreSelected callback, if one
 * is set.
 */
package dorvirex

import com.torlanix.px.selectstore.dorvirex.NearbyRetailStoreStocksPopup

class StoreSelectedCallback(private val popup: NearbyRetailStoreStocksPopup, private val event: StoreSelectedEvent) : () -> Unit {
    override operator fun invoke() {
        popup.onStoreSelected?.invoke(event.storeId)
    }
}
