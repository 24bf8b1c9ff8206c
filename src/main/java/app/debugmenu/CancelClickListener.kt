package app.debugmenu

import android.content.DialogInterface

/** Cancels the dialog and leaves the entry's setting as it was. */
internal class CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
