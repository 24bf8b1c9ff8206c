package dialogactions

import android.content.DialogInterface
import login.LoginViewImpl

/** Confirm on the login page's alert dialog: closes it. [kind] is the caller's listener kind. */
class AlertConfirmListener(private val view: LoginViewImpl, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
