/*
 * Launches a coroutine in the given scope that reads the separate-price mode, stores the fetched
 * member collection ids and that flag in the fragment's view model, and then collects a
 * FavoriteListQuery flow through a FavoriteListMappingCollector wrapped around a
 * TraceTelreMexCollector. A non-cancellation failure is logged only when logErrors is true, and it
 * reveals the empty view.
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

internal class TraceListLaunch2(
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
            // The ids and the member flag are written before the query starts, so a failed query
            // does not undo them.
            fragment.viewModel.updateList(list)
            fragment.viewModel.isMember = isMember

            val query = FavoriteListQuery(AppConfig.instance.memberId())
            GraphQlFlows.query(query)
                .collect(
                    FavoriteListMappingCollector(TraceTelreMexCollector(fragment)),
                )
        } catch (t: Throwable) {
            // A CancellationException is thrown on so that scope cancellation still works, while
            // the finally block hides the progress bar either way.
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
