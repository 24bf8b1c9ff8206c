/*
 * Holds one search suggestion row and registers itself as the row's click handler at construction.
 * On click, it forwards its item, which may be null, and its row position to the optional
 * listener.
 */
package app.search.viewholder

import android.view.View
import android.widget.TextView
import com.torlanix.search.listener.SearchItemClickListener
import resources.ViewIds
import searchitem.SearchSuggestItem

class SearchSuggestViewHolder(v: View, val listener: SearchItemClickListener?) :
    BaseItemViewHolder<SearchSuggestItem>(v), View.OnClickListener {
    val titleView: TextView = v.findViewById(ViewIds.search_suggest_title)
    @get:JvmName("getRowPosition") @set:JvmName("setRowPosition") var position = 0
    var item: SearchSuggestItem? = null

    init {
        v.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        listener?.onItemClick(item, position)
    }
}
