/*
 * Dialog button listener with an empty onClick, passed for API3702 messages.
 */
package app.dialog2

import android.content.DialogInterface

object DismissDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
