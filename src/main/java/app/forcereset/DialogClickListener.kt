package app.forcereset

import android.content.DialogInterface

// Type 0 dismisses the dialog, type 1 leaves it open, any other type cancels it.
class DialogClickListener : DialogInterface.OnClickListener {
    constructor(type: Int) {
        this.type = type
    }

    val type: Int

    /**
     * The pressed button is ignored; only the type fixed at construction decides the action.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (type) {
            0 -> {
                dialog.dismiss()
            }
            // Type 1 does nothing, so the dialog stays open and any later dismissal is left to
            // other code.
            1 -> {}
            else -> dialog.cancel()
        }
    }
}
