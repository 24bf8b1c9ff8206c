package payreadydialog

import android.content.DialogInterface

/** The pay-ready page's "leave?" cancel: the page stays. */
class PayReadyDialogCallback : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
