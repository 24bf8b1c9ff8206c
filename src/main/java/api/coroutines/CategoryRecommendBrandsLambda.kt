package api.coroutines

import com.torlanix.graphql.api.sidebar.Android_getCategoryRecommendBrandQuery
import com.torlanix.retrofit.TorlaNixApiClient
import g0.QueryResponse

/** Runs a category's recommended-brand query on the calling thread; null when nothing came back. */
class CategoryRecommendBrandsLambda(private val query: Android_getCategoryRecommendBrandQuery) {
    operator fun invoke(): Response? =
        TorlaNixApiClient.graphQuery(query).blockingFirst(null)?.let { Response(it) }

    /** The response as the callers read it: [data] is null when the server sent none. */
    class Response(response: QueryResponse<Android_getCategoryRecommendBrandQuery.Data>) {
        val data: Android_getCategoryRecommendBrandQuery.Data? = response.data
    }
}
