package app.debugmenu

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import resources.R

/**
 * Shows the debug menu over an activity: its entries as a list, a tap handled by
 * [DebugMenuClickListener] (run an action, ask on/off for a switch, open a submenu or a text field).
 */
object DebugMenuDialog {

    @JvmStatic
    fun show(activity: Activity) {
        val title = activity.getString(R.string.debug_menu_title)
        val menuState = ChoiceDialogState(title, DebugMenu(activity).itemsView, activity)
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setItems(menuState.titles, DebugMenuClickListener(menuState))
            .show()
    }
}
