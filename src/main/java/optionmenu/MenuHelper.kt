package optionmenu

import android.app.Activity
import android.view.Menu
import android.view.MenuItem
import androidx.core.view.ActionProvider
import androidx.core.view.MenuItemCompat
import com.torlanix.base.menu.shareview.ShareActionProvider

/** Adds the app's standard action-bar items to a screen's menu. */
object MenuHelper {
    /** Adds [type] to [menu], always shown in the action bar; the share item gets a [ShareActionProvider]. */
    @JvmStatic
    fun addMenuItem(activity: Activity, menu: Menu, type: MenuItemType): AddedMenuItem {
        val item = menu.findItem(type.itemId) ?: menu.add(Menu.NONE, type.itemId, Menu.NONE, type.titleRes)
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        when (type) {
            MenuItemType.Share -> MenuItemCompat.setActionProvider(item, ShareActionProvider(activity))
        }
        return AddedMenuItem(item)
    }

    /** An item [addMenuItem] added, with its action provider (read the way app-compat menus allow). */
    class AddedMenuItem(val menuItem: MenuItem) {
        val actionProvider: ActionProvider?
            get() = MenuItemCompat.getActionProvider(menuItem)
    }
}
