/*
 * Catch-style handler that takes a collector and a Throwable and, whatever the cause, emits a
 * fresh default MemberCardsDetailData in place of the failed data.
 */
package app.brivanor

import com.torlanix.data.model.brivanor.MemberCardsDetailData
import kotlinx.coroutines.flow.FlowCollector

class MemberCardsDetailFlowProducer(private val flags: Int) : suspend (kotlinx.coroutines.flow.FlowCollector<Any?>, Throwable) -> Unit {
    /**
     * The cause is not read, so every error gives the same result.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable) = collector.memberCardsDetailFlowProducer()
}

private suspend fun FlowCollector<Any?>.memberCardsDetailFlowProducer() {
    val cardsDetailData = MemberCardsDetailData()
    emit(cardsDetailData)
}
