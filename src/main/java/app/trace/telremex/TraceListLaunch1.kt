/*
 * Starts a coroutine in the given scope that reads the separate-price mode, fetches member
 * collection ids into the fragment's view model, and then collects a FavoriteListQuery flow
 * through a FavoriteListMappingCollector wrapped around a TraceTelreMexCollector, which fills the
 * fragment's list. Any failure other than cancellation is reported when logErrors is set and shows
 * the empty view.
 */
package app.trace.telremex

import android.view.View
import api.coroutines.GraphQlFlows
import app.member.MemberCollectionIdsFetcher
import app.rx.ErrorHandler
import app.shopconfig.AppConfig
import com.torlanix.graphql.api.FavoriteListQuery
import com.torlanix.trace.TraceTelreMexFragment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import productcard.repo.PriceDisplayConfig

internal class TraceListLaunch1(
    private val logErrors: Boolean,
    private val fragment: TraceTelreMexFragment,
) {
    fun launch(scope: CoroutineScope) {
        scope.launch {
            load()
        }
    }

    private suspend fun load() {
        try {
            val isMember = PriceDisplayConfig(fragment.requireContext()).separatePriceMode
            val list = MemberCollectionIdsFetcher().fetch()
            // Both view model values are set before the query runs, so they stay set even if the
            // query later fails.
            fragment.viewModel.updateList(list)
            fragment.viewModel.isMember = isMember

            val query = FavoriteListQuery(AppConfig.instance.memberId())
            GraphQlFlows.query(query)
                .collect(
                    FavoriteListMappingCollector(TraceTelreMexCollector(fragment)),
                )
        } catch (t: Throwable) {
            // Cancellation is rethrown so the scope can stop this coroutine instead of showing an
            // empty list, and the finally block still hides the progress bar.
            if (t is CancellationException) throw t
            if (logErrors) {
                ErrorHandler.handleError(t)
            }
            fragment.binding!!.emptyView.visibility = View.VISIBLE
        } finally {
            fragment.binding?.progressBar?.visibility = View.GONE
        }
    }
}
