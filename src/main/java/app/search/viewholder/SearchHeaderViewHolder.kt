/*
 * Holds a search header row's title and clear-history text views, looked up once at construction,
 * plus an optional listener that stays null until assigned.
 */
package app.search.viewholder

import android.view.View
import android.widget.TextView
import com.torlanix.search.listener.SearchHeaderListener
import resources.ViewIds
import searchitem.SearchHeaderItem

class SearchHeaderViewHolder(v: View) :
    BaseItemViewHolder<SearchHeaderItem>(v) {
    val titleView: TextView = v.findViewById(ViewIds.search_header_title)
    val clearHistoryView: TextView = v.findViewById(ViewIds.clear_history)
    var listener: SearchHeaderListener? = null
}
