/*
 * A process-wide singleton for sidebar state. It holds the enabled flag and the current snapshot,
 * plus a per-category layout cache that SidebarRepo fills and two load statuses.
 */
package app.sidebar

import layouttemplate.LayoutTemplateItem
import sidebarstate.SidebarSnapshot

/**
 * 側邊欄狀態管理
 *
 * 管理側邊欄模組的開關狀態與相關設定
 */
object SidebarStatus : SidebarStateHolder {

    override fun isEnabled(): Boolean =
        sidebarEnabled

    override fun reset() {
        // reset clears the snapshot, the category cache and both load statuses, but leaves the
        // enabled flag as it is.
        currentSidebar = null
        categoryCache.clear()
        refereeStatus = SidebarLoadStatus(-1, -1)
        promotionStatus = SidebarLoadStatus(-1, -1)
    }

    override fun setEnabled(isEnabled: Boolean) {
        sidebarEnabled = isEnabled
    }

    private var sidebarEnabled = false

    var currentSidebar: SidebarSnapshot? = null


    /**
     * The map is keyed by category id as a string. As a LinkedHashMap it keeps the order in which
     * categories were first cached, and a re-fetch replaces the value without moving the key.
     */
    val categoryCache: LinkedHashMap<String, ArrayList<LayoutTemplateItem>> = linkedMapOf()


    var refereeStatus = SidebarLoadStatus(-1, -1)


    var promotionStatus = SidebarLoadStatus(-1, -1)
}
