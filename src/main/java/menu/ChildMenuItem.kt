package menu

import sidebarmenu.MenuItem2

/** An entry of an expanded section, shown under it; [level] 0 keeps the parent's look. */
open class ChildMenuItem(val item: MenuItem2, private val childLevel: Int = 2) : MenuItem2() {
    override fun getViewType() = TYPE_CHILD
    override fun getSideBarTitle(): String = item.sideBarTitle
    override fun getNavigateName() = item.navigateName
    override fun getBundle() = item.bundle
    override fun getNextList() = item.nextList
    override fun getLevel() = childLevel
}
