package menu

import sidebarmenu.MenuItem2

/** The first row of the side menu: the shop header. */
class TopMenuItem : MenuItem2() {
    override fun getViewType() = TYPE_TOP
    override fun getSideBarTitle(): String = ""
}
