/*
 * Reacts to a refresh signal by reloading product cards and redrawing the adapter's first
 * recommendation row. It then reports the current recommendation result to analytics if that
 * result has products.
 */
package search.page

import analytics.AnalyticsTrackerHolder
import com.torlanix.search.SearchPageFragment
import searchitem.SearchPageRecommendProductState

class SearchPageStateHandler(private val fragment: SearchPageFragment) : Function1<RefreshSignal, Unit> {
    override fun invoke(refreshSignal: RefreshSignal) {
        fragment.productCardViewModel.value.reloadCards()

        val adapter = fragment.adapter
        val items = adapter.items
        // refresh only the first recommendation block
        for (index in 0 until items.size) {
            if (items[index] is SearchPageRecommendProductState) {
                adapter.notifyItemChanged(index)
                break
            }
        }

        // Nothing is tracked while the recommendation result is unset or has no products.
        fragment.searchViewModel().recommendationResult.value?.let {
            if (it.products.isNotEmpty()) {
                AnalyticsTrackerHolder.getInstance().trackRecommendation(it)
            }
        }
    }
}
