/*
 * Shows the popup's loading indicator while event.isLoading is true, and otherwise removes it from
 * the layout with GONE.
 */
package storelist

import android.view.View
import com.torlanix.px.selectstore.storelistpopup.RetailStoreListPopup
import storeevent.LoadingData

class ToggleLoadingAction(
    val popup: RetailStoreListPopup
) : (LoadingData) -> Unit {
    override fun invoke(event: LoadingData) {
        popup.binding.loading.visibility = if (event.isLoading) View.VISIBLE else View.GONE
    }
}
