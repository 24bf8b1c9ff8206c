package api.coroutines

import com.torlanix.graphql.api.sidebar.Android_getSidebarQuery
import com.torlanix.retrofit.TorlaNixApiClient

/** Runs the side menu's GraphQL query. */
object SidebarQueryCoroutine {
    fun fetch(query: Android_getSidebarQuery) = TorlaNixApiClient.graphQuery(query)
}
