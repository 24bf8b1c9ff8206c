/*
 * On the positive button, calls the switch item's execute with true, whatever which is.
 */
package app.debugmenu

import android.content.DialogInterface

internal class SwitchConfirmListener(private val switchState: SwitchDialogState) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        switchState.item.execute(true)
    }
}
