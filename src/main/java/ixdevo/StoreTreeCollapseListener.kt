/*
 * Collapse listener that resizes the dialog window through adjustWindowHeight. It passes -1, so
 * only the group rows and the extra view are measured, without any children.
 */
package ixdevo

import android.view.View
import android.view.Window
import android.widget.ExpandableListView

class StoreTreeCollapseListener(
    private val popup: StoreTreeDialogHelper,
    private val listView: ExpandableListView,
    private val adapter: StoreTreeAdapter,
    private val view: View,
    private val window: Window
) : ExpandableListView.OnGroupCollapseListener {
    override fun onGroupCollapse(groupPosition: Int) {
        popup.adjustWindowHeight(
            listView,
            adapter,
            view,
            window,
            -1
        )
    }
}
