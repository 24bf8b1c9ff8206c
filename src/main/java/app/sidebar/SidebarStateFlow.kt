/*
 * Chains onto SidebarMappedFlow: collecting it collects the upstream with a collector that passes
 * each SidebarData through SidebarStateConverter and emits the resulting state, one per item, in
 * upstream order.
 */
package app.sidebar

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each [SidebarData] of the upstream to a [SidebarState].
 */
internal class SidebarStateFlow(
    private val upstream: SidebarMappedFlow,
) : Flow<SidebarDataState> {
    override suspend fun collect(collector: FlowCollector<SidebarDataState>) =
        upstream.collect(SidebarStateFlowCollector(collector))

    private class SidebarStateFlowCollector<T>(
        private val collector: FlowCollector<SidebarDataState>,
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            val data = value as SidebarData
            collector.emit(SidebarStateConverter(data))
        }
    }
}
