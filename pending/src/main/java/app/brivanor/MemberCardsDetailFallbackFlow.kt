package app.brivanor

import com.torlanix.data.model.brivanor.MemberCardsDetailData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits one default MemberCardsDetailData so collectors still get a value.
 */
private suspend fun FlowCollector<MemberCardsDetailData>.memberCardsDetailFallbackFlow() {
    emit(MemberCardsDetailData())
}
