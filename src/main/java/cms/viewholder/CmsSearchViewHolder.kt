/*
 * Binds a search module row from a SearchItem: the module's background colour and placeholder
 * text, with a tap anywhere on the row handed to the search click listener.
 */
package cms.viewholder

import android.graphics.Color
import android.view.View
import android.widget.TextView
import app.callbacks.IdRes2
import app.cms.CmsListenerHost
import app.cms.module.SearchItem

/**
 * Search module row: a search box showing the module's placeholder text.
 */
class CmsSearchViewHolder(
    itemView: View,
    val searchClickListener: CmsListenerHost.OnCmsSearchClickListener
) : CmsViewHolder(itemView) {

    private val hint: TextView = itemView.findViewById(IdRes2.cms_search_hint)

    override fun bind(data: Any?) {
        val module = (data as SearchItem).data
        itemView.setBackgroundColor(Color.parseColor(module.cmsSpaceInfo.backgroundColor))
        hint.text = module.placeholder
        // Set on each bind, replacing any listener a recycled row had.
        itemView.setOnClickListener { searchClickListener.onSearchClick() }
    }
}
