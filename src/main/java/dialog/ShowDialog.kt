package dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Shows [dialog] under [tag] (the wallet DialogHelper's `showDialog`). */
fun showDialog(dialog: DialogFragment, manager: FragmentManager, tag: String) = ConfirmDialog.show(dialog, manager, tag)
