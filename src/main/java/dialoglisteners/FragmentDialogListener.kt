package dialoglisteners

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import com.torlanix.module.login.fragments.AbstractLoginFragment

/** The register page's finish dialog: OK ends the login as done. */
class FragmentDialogListener(val target: Fragment, val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        AbstractLoginFragment.getNotifer().notifyLoginSuccess()
    }
}
