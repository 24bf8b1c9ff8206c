package app.expandable

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A row that opens and closes its [content] (ViewActionClickListener's branch 3): [arrow]
 * turns, [expandState] keeps whether it is open.
 */
open class ExpandableItemHolder(view: View, val transitionRoot: ViewGroup, private val content: View, arrowView: View) :
    RecyclerView.ViewHolder(view) {
    class ExpandState(var expanded: Boolean)

    var expandState: ExpandState? = ExpandState(false)
    val arrow: Lazy<View> = lazyOf(arrowView)

    /** Shows the content (ExpandAction). */
    fun expand() {
        content.visibility = View.VISIBLE
    }

    fun collapse() {
        expandState?.expanded = false
        arrow.value.animate().rotation(0f).setDuration(250).start()
        content.visibility = View.GONE
    }
}
