/*
 * Dispatches a click by type: 0 runs a LineBindingResultPopup's negative callback if one is set, 1
 * sends Ok to a PhotoEditActivity, 2 invokes a no-argument function, and any other value opens a
 * RetailStoreListPopup.
 */
package app.clicklisteners

import android.view.View
import com.torlanix.base.views.custom.NyBottomSheetDialogFragment
import com.torlanix.brivanor.linebind.LineBindingResultPopup
import com.torlanix.brivanor.v3.photoedit.PhotoEditActivity
import com.torlanix.px.selectstore.delivery.RetailStoreAddressSelectFragment
import com.torlanix.px.selectstore.storelistpopup.RetailStoreListPopup

class ViewClickDispatcher(
    private val target: Any,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> (target as LineBindingResultPopup).onNegativeClick?.invoke()
            1 -> (target as PhotoEditActivity).handleAction(PhotoEditActivity.Action.Ok)
            2 -> (target as (() -> Unit)).invoke()
            else -> {
                val fragment = target as RetailStoreAddressSelectFragment
                val popup: NyBottomSheetDialogFragment = RetailStoreListPopup()
                // Each click creates a new popup, shown through the fragment's child manager.
                popup.show(fragment.childFragmentManager, "StoreListPopup")
            }
        }
    }
}
