/*
 * Runs a coroutine in the caller's scope that first puts member collection ids and the
 * separate-price flag into the fragment's view model, then collects a FavoriteListQuery flow into
 * a FavoriteListMappingCollector that wraps a TraceTelreMexCollector for the fragment. When a
 * failure is not a cancellation, it is passed to ErrorHandler if logErrors is true, and the empty
 * view is made visible.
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

internal class TraceListLaunch3(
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
            // These assignments happen before the query, so they remain in place if the query
            // throws.
            fragment.viewModel.updateList(list)
            fragment.viewModel.isMember = isMember

            val query = FavoriteListQuery(AppConfig.instance.memberId())
            GraphQlFlows.query(query)
                .collect(
                    FavoriteListMappingCollector(TraceTelreMexCollector(fragment)),
                )
        } catch (t: Throwable) {
            // Cancellation is passed on rather than shown as an empty state, and the progress bar
            // is still hidden on the way out.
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
