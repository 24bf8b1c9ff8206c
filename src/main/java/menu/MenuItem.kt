package menu

/** The side menu's row type under the name the navigation page's view model uses. */
typealias MenuItem = sidebarmenu.MenuItem2
