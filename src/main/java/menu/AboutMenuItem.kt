package menu

import android.os.Bundle
import sidebarmenu.MenuItem2

/** The "about" entry, which opens the shop's own link. */
class AboutMenuItem(private val args: Bundle) : MenuItem2() {
    override fun getViewType() = TYPE_ABOUT
    override fun getSideBarTitle(): String = menuText(core.R.string.sidebar_item_about_shop)
    override fun getBundle() = args
}
