/*
 * Runs the favourite-list GraphQL query on the IO dispatcher and turns the answer's sale page ids
 * into strings.
 */
package membercollection

import com.google.gson.reflect.TypeToken
import com.torlanix.graphql.api.FavoriteListQuery
import com.torlanix.retrofit.TorlaNixApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The member's collection: the sale page ids of the favourites. */
class MemberCollectionFetcher {
    suspend fun fetch(): List<String> = withContext(Dispatchers.IO) {
        // A null answer, favourite or id list gives an empty list.
        TorlaNixApiClient.graphQuery<FavoriteListQuery.Data?>(
            FavoriteListQuery.OPERATION, FavoriteListQuery.QUERY, emptyMap(),
            object : TypeToken<FavoriteListQuery.Data>() {}.type,
        )?.favorite?.salePageIds.orEmpty().map { it.toString() }
    }
}
