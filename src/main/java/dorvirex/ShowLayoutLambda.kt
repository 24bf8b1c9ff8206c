/*
 * Makes the price hint layout visible whenever invoked; the argument's contents are ignored.
 */
package dorvirex

import android.view.View
import com.torlanix.px.selectstore.dorvirex.NearbyRetailStoreStocksPopup

class ShowLayoutLambda(private val popup: NearbyRetailStoreStocksPopup) : (GarviNorViewModel) -> Unit {
    override operator fun invoke(hint: GarviNorViewModel) {
        popup.binding.priceHintLayout.visibility = View.VISIBLE
    }
}
