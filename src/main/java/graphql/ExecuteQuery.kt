package graphql

import com.torlanix.graphql.api.GraphQuery
import com.torlanix.retrofit.TorlaNixApiClient
import g0.QueryResponse

/** Runs [query] on the calling thread (callers switch to IO); [QueryResponse.data] is its data, null when none came back. */
fun <D> executeQuery(query: GraphQuery<D>): QueryResponse<D>? = TorlaNixApiClient.graphQuery(query).blockingFirst(null)
