/*
 * Consumes an event at most once and puts back the sidebar state saved in ExpandedPositions. It
 * restores the adapter's expanded positions and the shared selection, redraws the adapter,
 * re-expands each saved position through the navigation page view model, then scrolls to the saved
 * position and offset.
 */
package app.navigation.multilayer

import app.event.SingleEvent
import app.sidebar.ExpandedPositions
import app.sidebar.SideBarAdapter
import com.torlanix.navigationpage.NavigationPageFragment

class RestoreExpandedPositionsAction(private val fragment: NavigationPageFragment) :
    (SingleEvent<Boolean>) -> Unit {

    override fun invoke(event: SingleEvent<Boolean>) {
        event.getContentIfNotHandled()?.let {
            val adapter = fragment.sidebarAdapter
            adapter.expandedPositions = ExpandedPositions.expandedPositions
            SideBarAdapter.selectedPosition = ExpandedPositions.selectedPosition
            adapter.notifyDataSetChanged()
            // Re-expand the saved positions that still exist in the adapter
            for (position in adapter.expandedPositions) {
                // For example, with 5 items a saved position 7 is skipped. A position with no
                // entry in itemsByPosition is expanded with an empty child list.
                if (position < adapter.itemCount) {
                    val nextList = adapter.itemsByPosition[position]?.nextList?.toList() ?: emptyList()
                    fragment.navigationPageViewModel.expandItem(position, adapter.getItemViewType(position), nextList)
                }
            }
            fragment.linearLayoutManager.scrollToPositionWithOffset(
                ExpandedPositions.scrollPosition,
                ExpandedPositions.scrollOffset
            )
        }
    }
}
