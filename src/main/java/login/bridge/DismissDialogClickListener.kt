package login.bridge

import android.content.DialogInterface

/**
 * Dismisses the dialog on button click.
 */
internal class DismissDialogClickListener(private val flag: Int) : DialogInterface.OnClickListener {
    /**
     * Every button only dismisses; the flag is kept but never read.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
