/*
 * Wraps the GraphQL smart tag query for tag category pages and a refresh of member collection ids,
 * and holds the two recommendation repositories so callers can reach them through one object.
 */
package app.tagcategory.repo

import collection.CollectionIdSource
import app.shopconfig.AppConfig
import com.torlanix.graphql.api.Android_smartTagDataQuery
import com.torlanix.graphql.api.type.PagingInput
import com.torlanix.graphql.api.type.SmartTagPageType
import g0.graphQlInput
import g0.QueryResponse
import graphql.GraphQLClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import productcard.ProductCardDataSource

class TagCategoryRepo(
    private val productCardDataSource: ProductCardDataSource,
    val recommendARepo: TagCategoryRecommendARepo,
    val recommendBRepo: TagCategoryRecommendBRepo,
    private val useCache: Boolean
) {
    suspend fun fetchTagCategory(
        bindId: List<String>,
        type: String,
        offset: Int,
        limit: Int
    ): Android_smartTagDataQuery.Data? {
        // Ids are sent as one comma-separated string, so ["a","b"] becomes "a,b"; paging uses the
        // given offset and limit, and useCache is passed through to the request.
        val query = Android_smartTagDataQuery(
            AppConfig.getMemberCollectionId(),
            SmartTagPageType.TAGCATEGORY,
            bindId.joinToString(","),
            true,
            graphQlInput(
                PagingInput(graphQlInput(limit, true), offset), true
            ),
            graphQlInput(type, true),
            graphQlInput(useCache, true)
        )
        // The query runs on the IO dispatcher; a null response gives null data to the caller.
        val response: QueryResponse<Android_smartTagDataQuery.Data>? = withContext(Dispatchers.IO) {
            GraphQLClient.query(query)
        }
        return response?.data
    }

    suspend fun setupMemberCollectionId() {
        val collectionIdSource = CollectionIdSource()
        productCardDataSource.updateProductCards(collectionIdSource.fetchMemberCollectionIds())
    }
}
