package graphql

import com.torlanix.graphql.api.GraphQuery
import com.torlanix.retrofit.TorlaNixApiClient
import g0.q_2

/** Runs [query] on the calling thread (callers switch to IO); [q_2.b] is its data, null when none came back. */
fun <D> executeQuery(query: GraphQuery<D>): q_2<D>? = TorlaNixApiClient.graphQuery(query).blockingFirst(null)
