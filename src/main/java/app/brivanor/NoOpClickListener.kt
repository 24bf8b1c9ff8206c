package app.brivanor

import android.content.DialogInterface

/** A dialog button that only closes its dialog (the dialog dismisses itself). */
class NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // nothing to do
    }
}
