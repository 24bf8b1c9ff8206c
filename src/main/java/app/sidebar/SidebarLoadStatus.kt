package app.sidebar

/** The first and last loaded positions of one sidebar load; -1 means none yet. */
data class SidebarLoadStatus(val firstPosition: Int, val lastPosition: Int) {
    companion object {
        /** A copy of [status], so the repo's status does not change with SidebarStatus's. */
        fun of(status: SidebarLoadStatus): SidebarLoadStatus = status.copy()
    }
}
