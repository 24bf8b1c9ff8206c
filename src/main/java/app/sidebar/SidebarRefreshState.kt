package app.sidebar

/** Whether a side menu kind must load its content again (e.g. after the language changed). */
interface SidebarRefreshState {
    fun setNeedsRefresh(needsRefresh: Boolean)
    fun needsRefresh(): Boolean
}
