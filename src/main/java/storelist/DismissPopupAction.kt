/*
 * Function object that dismisses the store list popup on any DismissData event and ignores the
 * event's contents.
 */
package storelist

import com.torlanix.px.selectstore.storelistpopup.RetailStoreListPopup
import storeevent.DismissData

class DismissPopupAction(
    val popup: RetailStoreListPopup
) : (DismissData) -> Unit {
    override fun invoke(event: DismissData) {
        popup.dismiss()
    }
}
