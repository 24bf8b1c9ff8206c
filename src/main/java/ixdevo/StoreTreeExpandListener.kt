/*
 * Expand listener that resizes the dialog window through adjustWindowHeight. It passes the opened
 * group's position, so that group's child rows count toward the measured height.
 */
package ixdevo

import android.view.View
import android.view.Window
import android.widget.ExpandableListView

class StoreTreeExpandListener(
    private val popup: StoreTreeDialogHelper,
    private val listView: ExpandableListView,
    private val adapter: StoreTreeAdapter,
    private val view: View,
    private val window: Window
) : ExpandableListView.OnGroupExpandListener {
    override fun onGroupExpand(groupPosition: Int) {
        popup.adjustWindowHeight(
            listView,
            adapter,
            view,
            window,
            groupPosition
        )
    }
}
