package api.coroutines

import com.torlanix.graphql.api.welcomePage.Android_getRetailStoreSettingsQuery
import com.torlanix.retrofit.TorlaNixApiClient
import welcomepage.RetailStoreSettings

/** The response of a GraphQL operation: its `data`, null when the server sent none. */
class GraphQLResponse<T>(val data: T?)

/** Runs the retail store settings query (blocking; call it off the main thread). */
fun FetchRetailStoreSettings(query: Android_getRetailStoreSettingsQuery): GraphQLResponse<RetailStoreSettings> =
    GraphQLResponse(
        TorlaNixApiClient.graphQuery<RetailStoreSettings?>(
            Android_getRetailStoreSettingsQuery.OPERATION_NAME,
            Android_getRetailStoreSettingsQuery.QUERY_DOCUMENT,
            query.variables(),
            RetailStoreSettings::class.java
        )
    )
