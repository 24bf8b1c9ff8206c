package dialogs

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Shows a dialog or sheet fragment under a tag (from ManageNavigationHandler). */
object ConfirmDialog {
    fun show(dialog: DialogFragment, fragmentManager: FragmentManager, tag: String) = dialog.show(fragmentManager, tag)
}
