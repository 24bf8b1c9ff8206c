/*
 * Handles the dialog's positive button by reading the saved address from prefs and launching the
 * store switch with error reporting on.
 */
package dorvirex

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import com.torlanix.px.selectstore.dorvirex.NearbyRetailStoreStocksPopup
import kotlinx.coroutines.launch

class SwitchStoreClickListener(private val popup: NearbyRetailStoreStocksPopup, private val storeId: Int, private val locationId: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val viewModel = popup.viewModel
        val prefs = popup.prefs
        val address = prefs.address

        // viewModelScope ties the switch to the view model rather than to this dialog.
        viewModel.viewModelScope.launch {
            switchStoreCoroutine(true, viewModel, address, storeId, prefs, locationId)
        }
    }
}
