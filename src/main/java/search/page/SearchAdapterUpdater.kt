/*
 * Swaps the search adapter's items for a new list and dispatches DiffUtil updates for the change;
 * a null list clears the adapter.
 */
package search.page

import androidx.recyclerview.widget.DiffUtil
import com.torlanix.search.SearchAdapter
import com.torlanix.search.SearchPageFragment

internal class SearchAdapterUpdater(private val fragment: SearchPageFragment) : Function1<ArrayList<*>?, Unit> {
    override operator fun invoke(items: ArrayList<*>?) {
        val adapter = fragment.adapter
        val adapterItems = adapter.items

        // Copy the old items out first, because the adapter list is cleared below and the diff
        // would otherwise see the new items on both sides.
        val oldList: MutableList<Any?> = mutableListOf<Any?>().apply {
            addAll(adapterItems)
        }
        val newList: MutableList<Any?> = mutableListOf<Any?>().apply {
            if (items != null) {
                addAll(items)
            }
        }

        adapterItems.clear()
        adapterItems.addAll(newList)

        DiffUtil.calculateDiff(SearchAdapter.DiffCallback(newList, oldList))
            .dispatchUpdatesTo(adapter)
    }
}
