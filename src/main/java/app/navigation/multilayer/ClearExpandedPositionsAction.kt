/*
 * Consumes an event at most once; on first consumption it resets the shared sidebar selection to
 * no position and gives the fragment's adapter a new empty list of expanded positions.
 */
package app.navigation.multilayer

import androidx.recyclerview.widget.RecyclerView
import app.event.SingleEvent
import app.sidebar.SideBarAdapter
import com.torlanix.navigationpage.NavigationPageFragment

class ClearExpandedPositionsAction(private val fragment: NavigationPageFragment) :
    (SingleEvent<Boolean>) -> Unit {
    override fun invoke(event: SingleEvent<Boolean>) {
        event.getContentIfNotHandled()?.let {
            SideBarAdapter.selectedPosition = RecyclerView.NO_POSITION
            fragment.sidebarAdapter.expandedPositions = ArrayList()
        }
    }
}
