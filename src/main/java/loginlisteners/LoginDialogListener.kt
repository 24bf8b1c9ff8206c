package loginlisteners

import android.content.DialogInterface
import androidx.fragment.app.Fragment

/** The register page's result dialog: OK closes it. */
class LoginDialogListener(val target: Fragment, val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
