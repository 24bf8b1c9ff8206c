/*
 * Loads the next sale page on request. It advances the presenter's paging, then builds a Next
 * request from its filter and category. The load then runs without a refresh inside the
 * presenter's coroutine scope.
 */
package telremex

import callback.ShareClickListener
import com.torlanix.category.TelreMexFragment
import kotlinx.coroutines.launch
import query.SalePageRequest

class SalePageLoadMoreCallback(private val fragment: TelreMexFragment): ShareClickListener {
    override fun onLoadMore() {
        val presenter = fragment.presenter
        presenter.paging.next()
        val request = SalePageRequest.Next(presenter.filter, presenter.category)
        presenter.scope?.launch {
            presenter.load(false, request)
        }
    }
}
