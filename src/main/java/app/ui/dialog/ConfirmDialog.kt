package app.ui.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import dialog.ConfirmDialog as DialogConfirm

/**
 * Shows a page under [tag] unless one shows already: a dialog fragment as a dialog,
 * another fragment over the wallet's content, on the back stack.
 */
object ConfirmDialog {
    @JvmStatic
    fun show(dialog: Fragment, fm: FragmentManager, tag: String) {
        if (dialog is DialogFragment) return DialogConfirm.show(dialog, fm, tag)
        if (fm.findFragmentByTag(tag) != null) return
        fm.beginTransaction().addToBackStack(tag)
            .replace(app.wallet.ui.ViewIds.content_fragment, dialog, tag).commitAllowingStateLoss()
    }
}
