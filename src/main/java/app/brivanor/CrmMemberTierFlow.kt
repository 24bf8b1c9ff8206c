/*
 * Suspending flow body: each invocation emits exactly one default-constructed CrmMemberTierData to
 * the collector, then returns.
 */
package app.brivanor

import com.torlanix.data.model.brivanor.CrmMemberTierData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits an empty [CrmMemberTierData].
 */
internal class CrmMemberTierFlow(private val flags: Int) : suspend (kotlinx.coroutines.flow.FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(CrmMemberTierData())
    }
}
