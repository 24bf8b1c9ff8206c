package optionmenu

import android.app.Activity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.view.ActionProvider
import androidx.core.view.MenuItemCompat
import com.torlanix.base.menu.closeview.CloseActionProvider
import com.torlanix.base.menu.reloadview.ReloadActionProvider
import com.torlanix.base.menu.shareview.ShareActionProvider
import menu.MenuItemWrapper
import menu2.CloseMenuItem

/** Adds the app's standard action-bar items to a screen's menu. */
object MenuHelper {
    /**
     * Adds [type] to [menu], always shown in the action bar. Share, reload and close get their
     * action providers; the product share item gets its provider from its caller.
     */
    @JvmStatic
    fun addMenuItem(activity: Activity, menu: Menu, type: MenuItemType): MenuItemWrapper {
        val item = menu.findItem(type.itemId) ?: menu.add(Menu.NONE, type.itemId, Menu.NONE, type.titleRes)
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        when (type) {
            MenuItemType.Share -> MenuItemCompat.setActionProvider(item, ShareActionProvider(activity))
            MenuItemType.Reload -> MenuItemCompat.setActionProvider(item, ReloadActionProvider(activity))
            MenuItemType.Close -> MenuItemCompat.setActionProvider(item, CloseActionProvider(activity))
            MenuItemType.ProductShare -> Unit
        }
        return if (type == MenuItemType.Close) CloseMenuItem(item) else AddedMenuItem(item)
    }

    /** An item [addMenuItem] added, with its action view and provider (read the way app-compat menus allow). */
    class AddedMenuItem(override val menuItem: MenuItem) : MenuItemWrapper {
        override val icon: View?
            get() = MenuItemCompat.getActionView(menuItem)

        override val actionProvider: ActionProvider?
            get() = MenuItemCompat.getActionProvider(menuItem)
    }
}
