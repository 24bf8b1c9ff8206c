package app.cms

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cms.repo.ModuleEvents

/**
 * Tells the page's module updaters which rows are on screen after each scroll, and the page's
 * scroll listener how far it moved.
 */
class CmsScrollHandler(private val view: CmsView, private val recyclerView: RecyclerView) {

    fun onScrolled(dy: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        if (first != RecyclerView.NO_POSITION) {
            view.observers.filterIsInstance<ModuleEvents.Listener>().forEach { it.onVisibleRangeChanged(first, last) }
        }
        view.onCmsScrollListener?.onCmsScrolled(dy)
    }
}
