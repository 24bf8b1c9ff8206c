/*
 * On click, passes the EditText's text, read at that moment, to the input item's execute callback.
 */
package app.debugmenu

import android.content.DialogInterface
import android.widget.EditText

internal class ConfirmInputListener(private val dialogState: InputDialogState, private val editText: EditText) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialogState.item.execute(editText.text.toString())
    }
}
