package dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Shows [dialog] under [tag] (issue #18 gap, e21 round 26: the wallet DialogHelper's `showDialog`). */
fun showDialog(dialog: DialogFragment, manager: FragmentManager, tag: String) = ConfirmDialog.show(dialog, manager, tag)
