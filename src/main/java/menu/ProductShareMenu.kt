/*
 * Adds a product share item to a menu, installs a new share action provider on it and gives that
 * provider the listener. The item's icon is exposed as its only view.
 */
package menu

import android.app.Activity
import android.view.Menu
import android.view.View
import androidx.core.view.MenuItemCompat
import com.torlanix.base.menu.shareview.ProductPageShareActionProvider
import hr.CollectionUtils
import optionmenu.MenuHelper
import optionmenu.MenuItemType

class ProductShareMenu(activity: Activity, menu: Menu, listener: ProductShareListener) : ViewsProvider {
    val shareMenuItem = MenuHelper.addMenuItem(activity, menu, MenuItemType.ProductShare)
    /**
     * Lazy so the cast reads the provider only after init has installed it; reading it eagerly
     * would come first.
     */
    private val shareActionProvider: ProductPageShareActionProvider by lazy {
        shareMenuItem.actionProvider as ProductPageShareActionProvider
    }

    private val shareIcon by lazy { shareMenuItem.icon }
    override val views: List<View>
        get() = CollectionUtils.listOf(shareIcon)

    init {
        MenuItemCompat.setActionProvider(shareMenuItem.menuItem, ProductPageShareActionProvider(activity))
        shareActionProvider.listener = listener
    }
}
