/*
 * Arrow click handler that opens or shuts a group. Before opening a group, it collapses the group
 * recorded in adapter.expandedGroup, then stores the result back there.
 */
package ixdevo

import android.view.View

class GroupToggleListener(
    private val adapter: StoreTreeAdapter,
    private val groupPosition: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        var groupPosition = groupPosition
        // Groups without children ignore the click and leave expandedGroup unchanged.
        if (adapter.getChildrenCount(groupPosition) > 0) {
            if (adapter.listView != null && adapter.listView!!.isGroupExpanded(
                    groupPosition
                )
            ) {
                adapter.listView?.collapseGroup(groupPosition)
                // -1 records that no group is open, and getGroupView then highlights rows by
                // selection instead.
                groupPosition = -1
            } else {
                if (adapter.expandedGroup != -1) {
                    adapter.listView?.collapseGroup(adapter.expandedGroup)
                }
                adapter.listView?.expandGroup(groupPosition)
                adapter.listView?.smoothScrollToPositionFromTop(groupPosition, 0)
            }
            adapter.expandedGroup = groupPosition
        }
    }
}
