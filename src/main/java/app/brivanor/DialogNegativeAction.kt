package app.brivanor

import android.content.DialogInterface

/** A dialog's negative button: closes the dialog. */
class DialogNegativeAction : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
