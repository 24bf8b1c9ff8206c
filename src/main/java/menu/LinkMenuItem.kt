package menu

import sidebarmenu.MenuItem2

/** A sub link of an expanded custom link. */
class LinkMenuItem(item: MenuItem2) : ChildMenuItem(item)
