/*
 * Adds reload, share and close items to an options menu in that order and wires the same listener
 * into each item's action provider. Callers then toggle the three items through setItemsVisible,
 * and the wrapped items stay exposed for direct access.
 */
package menu

import android.app.Activity
import android.view.Menu
import com.torlanix.base.menu.closeview.CloseActionProvider
import com.torlanix.base.menu.reloadview.ReloadActionProvider
import com.torlanix.base.menu.shareview.ShareActionProvider
import optionmenu.MenuHelper
import optionmenu.MenuItemType

class MenuItemsController(activity: Activity, menu: Menu, listener: MenuActionListener) {
    val reloadItem: MenuItemWrapper
    val shareItem: MenuItemWrapper
    val closeItem: MenuItemWrapper

    init {
        reloadItem = MenuHelper.addMenuItem(activity, menu, MenuItemType.Reload)
        shareItem = MenuHelper.addMenuItem(activity, menu, MenuItemType.Share)
        closeItem = MenuHelper.addMenuItem(activity, menu, MenuItemType.Close)
        // Each cast throws ClassCastException if the helper gave the item a different provider
        // type.
        val shareActionProvider = shareItem.actionProvider as ShareActionProvider
        val reloadActionProvider = reloadItem.actionProvider as ReloadActionProvider

        val closeActionProvider = closeItem.actionProvider as CloseActionProvider
        shareActionProvider.shareListener = listener
        reloadActionProvider.listener = listener
        closeActionProvider.listener = listener
        // Reload and close start visible, and share stays hidden until a caller turns it on.
        setItemsVisible(true, false, true)
    }

    fun setItemsVisible(reloadVisible: Boolean, shareVisible: Boolean, closeVisible: Boolean) {
        reloadItem.menuItem.setVisible(reloadVisible)
        shareItem.menuItem.setVisible(shareVisible)
        closeItem.menuItem.setVisible(closeVisible)
    }
}
