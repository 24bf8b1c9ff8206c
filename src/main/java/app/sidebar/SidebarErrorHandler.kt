/*
 * Reports a sidebar query failure by logging the whole error list, rendered as one string through
 * toString, to the analytics logger under a fixed message.
 */
package app.sidebar

import app.util.AppLogger
import com.torlanix.graphql.api.sidebar.Android_getSidebarQuery
import io.reactivex.Flowable

object SidebarErrorHandler : (List<*>, Android_getSidebarQuery.Data?) -> Unit {
    override fun invoke(error: List<*>, localCachedData: Android_getSidebarQuery.Data?) {
        AppLogger.getAnalyticsLogger().logError(
            "onApolloError SidebarQuery",
            error.toString()
        )
        localCachedData?.let { Flowable.just(it) }
    }
}
