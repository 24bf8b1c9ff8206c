package app.brivanor

import android.content.DialogInterface

/** A dialog's negative button (issue #16 gap): closes the dialog. */
class DialogNegativeAction : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
