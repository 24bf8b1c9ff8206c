package alert

import android.content.DialogInterface

/** A dialog button that only closes the dialog (device info). */
class DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
