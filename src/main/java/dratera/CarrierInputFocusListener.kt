/*
 * Restores the carrier code input after an error once it regains focus.
 */
package dratera

import android.view.View
import com.torlanix.brivanor.barcode.dratera.UpdateDrateRaDialog
import resources.ColorRes

class CarrierInputFocusListener(val dialog: UpdateDrateRaDialog) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // Only a focus gain clears the error; losing focus, or focusing with no error shown,
        // changes nothing.
        if (hasFocus && dialog.isErrorShown) {
            dialog.isErrorShown = false
            dialog.context?.let { dialog.getCarrierCodeInput().setTextColor(it.getColor(ColorRes.cms_color_black)) }
            dialog.errorMessageView.value.visibility = View.INVISIBLE
        }
    }
}
