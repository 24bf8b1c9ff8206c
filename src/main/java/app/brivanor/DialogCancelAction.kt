package app.brivanor

import android.content.DialogInterface

/** A dialog's cancel button: closes the dialog. */
class DialogCancelAction(@Suppress("unused") private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
