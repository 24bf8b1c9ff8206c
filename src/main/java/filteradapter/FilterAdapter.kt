/*
 * Shows filter rows in a RecyclerView. FilterAdapter hands the creation and binding of every row
 * to FilterItemsBinder, and FilterWrapperUpdater is the function that swaps in a new row list and
 * redraws it. All rows share one view type, so any holder can be rebound to any item.
 */
package filteradapter

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.layout.LayoutChangeListener
import app.ui.layout.runOnLayoutChange
import filter.FilterItemsBinder
import filterlist.FilterListItem

/** The filter sheet's rows, made and filled by [binder]. */
class FilterAdapter(private val binder: FilterItemsBinder) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<FilterListItem> = emptyList()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(binder.create(parent)) {}

    /**
     * The cast holds because every holder's view comes from binder.create, which returns a
     * LinearLayout.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        binder.bind(holder.itemView as LinearLayout, items[position])
}

/** Puts new rows into [adapter], through the enclosing [LayoutChangeListener] when there is one. */
class FilterWrapperUpdater(private val adapter: FilterAdapter, private val listener: LayoutChangeListener?) : (List<FilterListItem>) -> Unit {
    override fun invoke(rows: List<FilterListItem>) {
        // The new list replaces the old one as a whole, and notifyDataSetChanged redraws every
        // row; both steps run inside the same runOnLayoutChange block.
        runOnLayoutChange(listener) {
            adapter.items = rows
            adapter.notifyDataSetChanged()
        }
    }
}
