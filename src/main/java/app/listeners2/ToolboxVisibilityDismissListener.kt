/*
 * Applies three visibility flags to the toolbox's buttons when the dialog closes.
 */
package app.listeners2

import android.content.DialogInterface
import android.view.View
import com.torlanix.floatingtoolbox.view.FloatingToolbox

// Restores the toolbox buttons' visibility once the dialog is dismissed
class ToolboxVisibilityDismissListener(
    val toolbox: FloatingToolbox,
    val firstVisible: Boolean,
    val secondVisible: Boolean,
    val thirdVisible: Boolean
) : DialogInterface.OnDismissListener {

    override fun onDismiss(di: DialogInterface?) {
        // The flags are captured when the listener is built, and false maps to GONE, so a hidden
        // button takes no layout space.
        toolbox.firstButton.visibility = if (firstVisible) View.VISIBLE else View.GONE
        toolbox.secondButton.visibility = if (secondVisible) View.VISIBLE else View.GONE
        toolbox.thirdButton.visibility = if (thirdVisible) View.VISIBLE else View.GONE
    }
}
