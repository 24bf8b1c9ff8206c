package graphql

import com.torlanix.graphql.api.GraphQuery
import g0.q_2

/** Runs GraphQL queries on the calling thread (callers switch to IO). */
object GraphQLClient {
    fun <D> query(query: GraphQuery<D>): q_2<D>? = executeQuery(query)
}
