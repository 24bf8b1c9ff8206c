package login

import android.content.DialogInterface

/** OK on the LINE login error alert: closes it, leaving the login page as it was. */
internal class LineLoginErrorListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
