package menu

import sidebarmenu.MenuItem2

/** A gap above the category block. */
class SpacerMenuItem : MenuItem2() {
    override fun getViewType() = TYPE_SPACER
    override fun getSideBarTitle(): String = ""
}
