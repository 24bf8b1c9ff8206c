/*
 * Flow body that emits a single default MemberCardsDetailData, for use as a fallback when building
 * a flow.
 */
package app.brivanor

import com.torlanix.data.model.brivanor.MemberCardsDetailData
import kotlinx.coroutines.flow.FlowCollector

class MemberCardsDetailFallbackFlow(private val flags: Int) : suspend (kotlinx.coroutines.flow.FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.memberCardsDetailFallbackFlow()
}

/**
 * Emits exactly one empty value and then completes.
 */
private suspend fun FlowCollector<Any?>.memberCardsDetailFallbackFlow() {
    emit(MemberCardsDetailData())
}
