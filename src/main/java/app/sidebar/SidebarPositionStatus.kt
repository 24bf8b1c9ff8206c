/*
 * A process-wide singleton holding the sidebar's enabled flag and its position bookkeeping.
 */
package app.sidebar

/**
 * 側邊欄位置狀態管理
 *
 * 管理側邊欄位置相關的狀態與設定
 */
object SidebarPositionStatus : SidebarStateHolder {
    override fun isEnabled(): Boolean =
        enabled

    override fun reset() {
        // reset assigns a new list instead of clearing the old one, so anything holding the old
        // list keeps its contents. The enabled flag survives reset.
        positions = arrayListOf()
        lastPosition = -1
        firstPosition = -1
        pageCount = 0
    }

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    private var enabled = false
    var firstPosition = -1
    var lastPosition = -1
    var positions: MutableList<Int> = arrayListOf()
    var pageCount = 0
}
