/*
 * Dialog button handler that dismisses the dialog, then opens url through the owner only when url
 * is non-null.
 */
package login

import android.content.DialogInterface

class LoginDialogClickListener(
    private val owner: LoginViewImpl,
    private val url: String?,
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, which: Int) {
        di.dismiss()
        url?.let { owner.openWebPage(it) }
    }
}
