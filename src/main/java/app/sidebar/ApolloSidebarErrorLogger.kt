/*
 * Logs the error list of a failed sidebar query to the analytics logger as a warning, using the
 * list's toString as the detail.
 */
package app.sidebar

import app.util.AppLogger
import com.torlanix.graphql.api.sidebar.Android_getSidebarQuery
import io.reactivex.Flowable

/**
 * As a function object it can be passed wherever a (List<*>, Data?) -> Unit handler is expected.
 */
internal object ApolloSidebarErrorLogger : (List<*>, Android_getSidebarQuery.Data?) -> Unit {
    override fun invoke(error: List<*>, partial: Android_getSidebarQuery.Data?) {
        AppLogger.getAnalyticsLogger().warn(
            "onApolloError SidebarQuery",
            error.toString()
        )
        partial?.let { Flowable.just(it) }
    }
}
