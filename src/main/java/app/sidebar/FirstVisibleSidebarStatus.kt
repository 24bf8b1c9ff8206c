package app.sidebar

/** Where a layer of the multilayer side menu was scrolled to: the first visible row and its offset. */
data class FirstVisibleSidebarStatus(val index: Int, val offset: Int)
