package menu

import android.view.MenuItem
import android.view.View
import androidx.core.view.ActionProvider

/**
 * An action-bar item added by [optionmenu.MenuHelper]: the item, the view that shows its icon and
 * its action provider.
 */
interface MenuItemWrapper {
    val menuItem: MenuItem
    val icon: View?
    val actionProvider: ActionProvider?
}
