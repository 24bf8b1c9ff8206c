package app.sidebar

/** The refresh state of the side menu kind whose state [SidebarPositionStatus] keeps. */
class CartItem private constructor() : SidebarRefreshState {
    @Volatile
    private var needsRefresh = false

    override fun setNeedsRefresh(needsRefresh: Boolean) {
        this.needsRefresh = needsRefresh
    }

    override fun needsRefresh(): Boolean = needsRefresh

    companion object {
        @JvmStatic
        val instance = CartItem()
    }
}
