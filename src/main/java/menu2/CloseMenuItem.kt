/*
 * Wraps a menu item and gives callers its close icon text view from the action view. It also gives
 * the item's action provider, but only when that provider is a CloseActionProvider, and null
 * otherwise.
 */
package menu2

import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.core.view.ActionProvider
import androidx.core.view.MenuItemCompat
import com.torlanix.base.menu.closeview.CloseActionProvider
import menu.MenuItemWrapper

class CloseMenuItem(
    override val menuItem: MenuItem
) : MenuItemWrapper {

    override val icon: View?
        get() = menuItem.actionView?.findViewById<TextView>(MenuIds.closeIconId)

    override val actionProvider: ActionProvider?
        get() = MenuItemCompat.getActionProvider(menuItem) as? CloseActionProvider
}
