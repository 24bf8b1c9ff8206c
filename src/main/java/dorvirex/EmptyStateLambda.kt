/*
 * Switches the popup to its empty-state layout by hiding the stock list and showing the empty
 * layout. It then fills the message text and status image according to whether the DetailState
 * reports the store as busy.
 */
package dorvirex

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import app.callbacks.DrawableRes2
import app.callbacks.StringRes2
import com.torlanix.px.selectstore.dorvirex.NearbyRetailStoreStocksPopup

class EmptyStateLambda(private val popup: NearbyRetailStoreStocksPopup) : (DetailState) -> Unit {
    override operator fun invoke(state: DetailState) {
        popup.binding.stockRecyclerView.visibility = View.GONE
        popup.binding.emptyStateLayout.visibility = View.VISIBLE
        // A busy store gets the busy message and image. Any other empty result gets the
        // no-delivery-store message and the no-search-result image. Both branches set both views,
        // so nothing stale is left from an earlier state.
        if (state.isBusy) {
            popup.binding.messageText.text = popup.requireContext()
                .getString(StringRes2.nearby_retail_store_stocks_popup_store_busy)
            popup.binding.statusImage.setImageDrawable(
                AppCompatResources.getDrawable(
                    popup.requireContext(),
                    DrawableRes2.bg_nearby_retail_store_busy
                )
            )
        } else {
            popup.binding.messageText.text = popup.requireContext()
                .getString(StringRes2.retail_store_delivery_store_list_popup_no_delivery_store)
            popup.binding.statusImage.setImageDrawable(
                AppCompatResources.getDrawable(
                    popup.requireContext(),
                    DrawableRes2.bg_no_retail_store_delivery_search_result
                )
            )
        }
    }
}
