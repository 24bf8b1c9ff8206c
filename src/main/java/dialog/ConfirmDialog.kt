package dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Shows a dialog fragment under a tag unless one with that tag shows already. */
object ConfirmDialog {
    @JvmStatic
    fun show(dialog: DialogFragment, manager: FragmentManager, tag: String) {
        if (manager.findFragmentByTag(tag) == null) dialog.show(manager, tag)
    }
}
