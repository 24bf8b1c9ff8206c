package app.dialogs

import android.content.DialogInterface

/** An alert's button that only closes it (the suggest-update alert's OK). */
class DialogClickHandler(private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
