package login

import android.content.DialogInterface

/** Confirm on a login error dialog: closes it. */
internal class ErrorDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
