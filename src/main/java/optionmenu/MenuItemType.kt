package optionmenu

import com.torlanix.R

/** The action-bar items a screen can add, with the id and title of each. */
enum class MenuItemType(val itemId: Int, val titleRes: Int) {
    Share(R.id.menu_item_share, R.string.menu_share),
    Reload(R.id.menu_item_reload, R.string.menu_reload),
    Close(R.id.close_menu, R.string.menu_close),
    ProductShare(R.id.menu_item_product_share, R.string.menu_share)
}
