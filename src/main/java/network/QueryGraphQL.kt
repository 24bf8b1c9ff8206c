package network

import api.coroutines.executeQuery
import app.graphql.QueryResult
import com.torlanix.graphql.api.GraphQuery

/** Runs [query] (callers switch to IO); null when the call fails. */
fun <D> queryGraphQL(query: GraphQuery<D>): QueryResult<D>? = runCatching { executeQuery(query) }.getOrNull()
