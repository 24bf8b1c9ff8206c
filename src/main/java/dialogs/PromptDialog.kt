/*
 * Shows the carrier prompt as a plain alert on the given activity, with no title and one OK
 * button.
 */
package dialogs

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity

/** The e-invoice carrier prompt the wallet's result link opens. */
class PromptDialog {
    /**
     * With a null listener, OK only closes the dialog.
     */
    fun show(activity: FragmentActivity, listener: (() -> Unit)?) {
        AlertDialog.Builder(activity)
            .setMessage(activity.getString(com.torlanix.R.string.wallet_ecarrier_prompt))
            .setPositiveButton(android.R.string.ok) { _, _ -> listener?.invoke() }
            .show()
    }
}
