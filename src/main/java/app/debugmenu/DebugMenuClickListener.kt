/*
 * Handles a tap on a debug menu list entry. It closes the list, looks up the tapped item by its
 * index, and either runs it at once or opens a follow-up dialog built from the same context.
 * Switch items get a message dialog with two buttons. Submenus reuse this listener for a nested
 * list. Text items get an input field with confirm and cancel buttons. Any other item kind only
 * closes the menu.
 */
package app.debugmenu

import android.content.DialogInterface
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import resources.R

internal class DebugMenuClickListener(private val menuState: ChoiceDialogState) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // which is the tapped row; it can index options directly because titles were built from
        // options in the same order.
        val item = menuState.options[which]

        // Action items run with no further dialog.
        if (item is ActionMenuItem) {
            item.execute()
            return
        }

        val context = menuState.context
        when (item) {
            is SwitchDebugItem -> {
                val dialogState = SwitchDialogState(item, context)
                val modeTitle = item.title
                val builder = AlertDialog.Builder(context).apply {
                    setMessage(modeTitle)
                    setPositiveButton(context.getString(R.string.open_mode), SwitchConfirmListener(dialogState))
                    setNegativeButton(context.getString(R.string.close_mode), com.torlanix.product.ProductDialogClickListener(dialogState, 1))
                }
                builder.show()
            }
            is SubMenuItem -> {
                // Each level gets a fresh state and listener, so submenus can nest to any depth.
                val subMenuState = ChoiceDialogState(item.title, item.options, context)
                val builder = AlertDialog.Builder(context).apply {
                    setTitle(item.title)
                    setItems(subMenuState.titles, DebugMenuClickListener(subMenuState))
                }
                builder.show()
            }
            is TextInputItem -> {
                val dialogState = InputDialogState(item, context)

                val input = EditText(context).apply {
                    inputType = InputType.TYPE_CLASS_TEXT
                    // The field starts with the default; because the confirm listener reads it on
                    // click, any edit replaces the default.
                    setText(item.defaultValue)
                }

                val builder = AlertDialog.Builder(context).apply {
                    setTitle(item.title)
                    setView(input)
                    setPositiveButton("Confirm", ConfirmInputListener(dialogState, input))
                    setNegativeButton("Cancel", CancelClickListener())
                }
                builder.show()
            }
            else -> {
            }
        }
    }
}
