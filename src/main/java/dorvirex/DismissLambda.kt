/*
 * Dismisses the popup whenever it is invoked; the CartViewModel argument is ignored.
 */
package dorvirex

import com.torlanix.px.selectstore.dorvirex.NearbyRetailStoreStocksPopup

class DismissLambda(private val popup: NearbyRetailStoreStocksPopup) : (CartViewModel) -> Unit {
    override operator fun invoke(cartViewModel: CartViewModel) {
        popup.dismiss()
    }
}
