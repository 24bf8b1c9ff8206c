package menu

import sidebarmenu.MenuItem2

/** An activity of an expanded activity group. */
class TitleMenuItem(item: MenuItem2) : ChildMenuItem(item)
