package loginprocess

import android.content.DialogInterface

/**
 * The cancel button of a login confirm dialog: it only closes the dialog.
 */
class ConfirmCallback : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
