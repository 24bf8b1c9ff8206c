package app.trace.telremex

import app.trace.model.TraceSalePageItem
import com.torlanix.graphql.api.FavoriteListQuery
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns the FavoriteList answer into the list the trace screen shows: the sale pages whose ids the
 * member's favourites hold, in the answer's order. No data emits null.
 */
internal class FavoriteListMappingCollector(
    private val next: FlowCollector<List<TraceSalePageItem>?>,
) : FlowCollector<FavoriteListQuery.Data?> {
    override suspend fun emit(value: FavoriteListQuery.Data?) {
        val favorite = value?.favorite
        val ids = favorite?.salePageIds.orEmpty().map { it.toInt() }.toSet()
        next.emit(favorite?.let { f -> f.salePages.orEmpty().filter { it.salePageId in ids } })
    }
}
