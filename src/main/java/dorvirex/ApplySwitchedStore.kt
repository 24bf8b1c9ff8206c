package dorvirex

import app.prefs.AnalyticsEventBuilder
import com.torlanix.data.model.px.AvailableLocation

/**
 * Keeps the store the server switched to (its location id and name) and the [address] it was
 * chosen for in [prefs]; an answer without a store changes nothing.
 */
internal fun applySwitchedStore(
    viewModel: NearbyRetailStoreStocksPopupViewModel,
    address: String,
    switchedStore: AvailableLocation,
    prefs: AnalyticsEventBuilder,
) {
    val store = switchedStore.data ?: return
    prefs.locationId = store.locationId
    store.locationName?.let { prefs.locationName = it }
    prefs.address = address
}
