package app.sidebar

object SidebarStateConverter : (SidebarData) -> SidebarState {
    override fun invoke(data: SidebarData): SidebarState {
        // Only delegates, so it can be passed where a function type is expected.
        return data.toSidebarState()
    }
}
