package menu

import sidebarmenu.MenuItem2

/** The message shown in place of an empty category list. */
class EmptyMessageMenuItem(private val messageRes: Int) : MenuItem2() {
    override fun getViewType() = TYPE_EMPTY_MESSAGE
    override fun getSideBarTitle(): String = menuText(messageRes)
}
