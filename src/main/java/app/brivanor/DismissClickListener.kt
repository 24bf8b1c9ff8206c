/*
 * Button listener that dismisses its dialog for any clicked button.
 */
package app.brivanor

import android.content.DialogInterface

class DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
