/*
 * Turns SidebarData into a SidebarDataState by delegating to toSidebarState.
 */
package app.sidebar

internal object SidebarStateConverter : (SidebarData) -> SidebarDataState {
    override fun invoke(data: SidebarData): SidebarDataState {
        return data.toSidebarState()
    }
}
