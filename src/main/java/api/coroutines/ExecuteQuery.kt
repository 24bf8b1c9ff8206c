package api.coroutines

import app.graphql.QueryResult
import com.torlanix.graphql.api.GraphQuery
import com.torlanix.retrofit.TorlaNixApiClient

/**
 * Runs [query] on the calling thread (callers switch to IO) and returns its answer; a failed call
 * or an answer with errors throws IOException.
 */
fun <D> executeQuery(query: GraphQuery<D>): QueryResult<D> =
    QueryResult(TorlaNixApiClient.graphQuery<D?>(query.operationName(), query.queryDocument(), query.variables(), query.dataType()))
