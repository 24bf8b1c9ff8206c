/*
 * Shows the loading indicator while the posted loading flag is true, and removes it from layout
 * otherwise.
 */
package dorvirex

import android.view.View
import com.torlanix.px.selectstore.dorvirex.NearbyRetailStoreStocksPopup

class LoadingVisibilityLambda(private val popup: NearbyRetailStoreStocksPopup) : (DetailViewModel) -> Unit {
    override operator fun invoke(state: DetailViewModel) {
        popup.binding.loadingIndicator.visibility = if (state.isLoading) View.VISIBLE else View.GONE
    }
}
