/*
 * Dialog button listener whose onClick takes no action on any button.
 */
package app.dialog2

import android.content.DialogInterface

object CancelDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
