/*
 * Shows a confirmation dialog for the chosen store and location. Only the positive button acts: it
 * hands both ids to SwitchStoreClickListener, which starts the switch. The negative button just
 * closes the dialog.
 */
package dorvirex

import androidx.appcompat.app.AlertDialog
import app.callbacks.StringRes2
import com.torlanix.px.selectstore.dorvirex.NearbyRetailStoreStocksPopup

class ConfirmSwitchDialogLambda(private val popup: NearbyRetailStoreStocksPopup) : (Int, Int) -> Unit {
    override operator fun invoke(storeId: Int, locationId: Int) {
        AlertDialog.Builder(popup.requireContext())
            .setTitle(popup.requireContext().getString(StringRes2.nearby_retail_store_stocks_popup_dialog_title))
            .setMessage(popup.requireContext().getString(StringRes2.nearby_retail_store_stocks_popup_dialog_message))
            .setPositiveButton(popup.getString(StringRes2.alertdialog_confirm), SwitchStoreClickListener(popup, storeId, locationId))
            .setNegativeButton(popup.getString(StringRes2.cancel), null)
            .show()
    }
}
