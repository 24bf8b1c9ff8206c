/*
 * Wraps an upstream flow of sidebar query data so that each item becomes SidebarData as it is
 * collected. collect hands the upstream a private collector that builds the data and forwards it
 * to the downstream collector, one item per upstream item. Unlike SidebarDataMapper, it also
 * copies the referee flag from the Android remote config and marks every item refreshEnabled.
 */
package app.sidebar

import com.torlanix.graphql.api.sidebar.Android_getSidebarQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the sidebar query results to [SidebarData] with refreshing enabled.
 */
internal class SidebarMappedFlow(
    private val upstream: Flow<Android_getSidebarQuery.Data>,
) : Flow<SidebarData> {
    private val refreshEnabled: Boolean = true

    override suspend fun collect(collector: FlowCollector<SidebarData>) =
        upstream.collect(SidebarMappedFlowCollector(collector, refreshEnabled))

    private class SidebarMappedFlowCollector<T>(
        private val collector: FlowCollector<SidebarData>,
        private val refreshEnabled: Boolean,
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            val queryData = value as Android_getSidebarQuery.Data
            val builder = SidebarData.Builder()
            builder.cmsInfo = queryData.cmsSidebarInfo
            builder.coupons = queryData.couponList
            builder.shopCoupons = queryData.shopCyteRoList?.filterNotNull() ?: emptyList()
            builder.categories = queryData.shopCategoryListV2
            builder.introduction = queryData.shopIntroduction
            builder.activities = queryData.activityList?.filterNotNull() ?: emptyList()
            // Null when the remote config is absent or is not the Android variant, so
            // refereeEnabled may stay null.
            builder.refereeEnabled = queryData.remoteConfig?.asAndroidRemoteConfig?.isSidebarRefereeEnabled
            collector.emit(
                SidebarData(builder).also {
                    it.refreshEnabled = refreshEnabled
                }
            )
        }
    }
}
