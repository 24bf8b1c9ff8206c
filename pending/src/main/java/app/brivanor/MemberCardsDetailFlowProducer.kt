package app.brivanor

import com.torlanix.data.model.brivanor.MemberCardsDetailData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a single empty MemberCardsDetailData, so collectors always receive exactly one value.
 */
private suspend fun FlowCollector<MemberCardsDetailData>.memberCardsDetailFlowProducer() {
    val cardsDetailData = MemberCardsDetailData()
    emit(cardsDetailData)
}
