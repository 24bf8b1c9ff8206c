/*
 * Wraps a blocking GraphQL call in a cold flow. The request runs only when the flow is collected,
 * and every collection calls the server again.
 */
package api.coroutines

import com.google.gson.reflect.TypeToken
import com.torlanix.graphql.api.FavoriteListQuery
import com.torlanix.retrofit.TorlaNixApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/** GraphQL operations as flows that emit the answer's data once. */
object GraphQlFlows {
    fun query(query: FavoriteListQuery): Flow<FavoriteListQuery.Data?> = flow {
        // Runs only the blocking call on IO and emits in the collector's context, which flow
        // requires.
        emit(withContext(Dispatchers.IO) {
            // Sends only memberId as a variable; the TypeToken supplies the Data type the answer
            // is parsed into.
            TorlaNixApiClient.graphQuery<FavoriteListQuery.Data?>(
                FavoriteListQuery.OPERATION, FavoriteListQuery.QUERY, mapOf("memberId" to query.memberId),
                object : TypeToken<FavoriteListQuery.Data>() {}.type,
            )
        })
    }
}
