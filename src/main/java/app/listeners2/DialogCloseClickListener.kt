/*
 * Handles a click on a layout that the caller has cast by actionType. Type 0 dismisses a
 * FloatingToolbox's dialog, and any other value forwards a credit-card click to a
 * PXPayPayTypeSelectView.
 */
package app.listeners2

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.torlanix.floatingtoolbox.view.FloatingToolbox
import com.torlanix.px.PXPayPayTypeSelectView

class DialogCloseClickListener(val container: ConstraintLayout, val actionType: Int): View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                container as FloatingToolbox
                container.toolboxDialog.dismiss()
            }
            else -> {
                container as PXPayPayTypeSelectView
                // If the view has no listener, the click does nothing.
                container.listener?.onCreditCardClick()
            }
        }
    }
}
