package graphql

import com.torlanix.graphql.api.GraphQuery
import g0.QueryResponse

/** Runs GraphQL queries on the calling thread (callers switch to IO). */
object GraphQLClient {
    fun <D> query(query: GraphQuery<D>): QueryResponse<D>? = executeQuery(query)
}
