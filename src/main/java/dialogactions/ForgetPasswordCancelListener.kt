package dialogactions

import android.content.DialogInterface
import login.LoginViewImpl

/** "No" on the forgotten-password question: closes it. [kind] is the caller's listener kind. */
class ForgetPasswordCancelListener(private val view: LoginViewImpl, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
