package api

import api.coroutines.PromotionApi
import com.torlanix.graphql.api.GraphQuery
import com.torlanix.retrofit.TorlaNixApiClient
import com.torlanix.retrofit.apiservice.WebApiService
import com.torlanix.retrofit.apiservice.WebCdnService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import java.io.IOException

/**
 * The web API as the product cards' repository calls it: the services the Application set up
 * ([PromotionApi]), the trace (favourite) list, and GraphQL queries.
 */
object WebApiRetrofitProvider {
    val webApiService: WebApiService get() = PromotionApi.webApiService
    val webCdnService: WebCdnService get() = PromotionApi.webCdnService

    /** Puts [salePageId] on the member's trace list; emits once when the server took it, else throws. */
    fun addToTrace(salePageId: String, shopId: String): Flow<Boolean> = flow {
        val body = webApiService.insertTraceItem(shopId.toInt(), salePageId.toInt()).body()
        if (body?.returnCode != "API0001") throw IOException(body?.message ?: "trace insert refused")
        emit(true)
    }

    /** Takes [salePageId] off the member's trace list. */
    suspend fun deleteTraceItem(salePageId: Int, shopId: Int): Response<*> =
        webApiService.deleteTraceItem(shopId, salePageId)

    /** Runs [query]; null when the call failed. */
    fun <D> queryGraphQL(query: GraphQuery<D>): GraphResponse<D>? =
        runCatching { GraphResponse(TorlaNixApiClient.graphQuery(query).blockingFirst().data, emptyList()) }.getOrNull()

    /** A GraphQL answer: its [data] and [errors]. */
    class GraphResponse<D>(val data: D?, val errors: List<String>?)
}
