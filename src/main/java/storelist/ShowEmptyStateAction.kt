/*
 * Handles an empty result by hiding the popup's content area and showing the empty-state view; the
 * adapter's items are left untouched.
 */
package storelist

import android.view.View
import com.torlanix.px.selectstore.storelistpopup.RetailStoreListPopup
import storeevent.EmptyStateData

class ShowEmptyStateAction(
    val popup: RetailStoreListPopup
) : (EmptyStateData) -> Unit {
    override fun invoke(event: EmptyStateData) {
        popup.binding.content.visibility = View.GONE
        popup.binding.emptyState.visibility = View.VISIBLE
    }
}
