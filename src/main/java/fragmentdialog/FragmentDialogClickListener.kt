package fragmentdialog

import android.content.DialogInterface
import androidx.fragment.app.Fragment

/** A dialog button bound to [fragment]: kind 1 closes the fragment's screen, any other kind only the dialog. */
class FragmentDialogClickListener(private val fragment: Fragment, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        if (kind == 1) fragment.activity?.finish()
    }
}
