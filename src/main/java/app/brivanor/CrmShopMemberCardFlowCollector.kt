package app.brivanor

import com.torlanix.data.model.brivanor.CrmShopMemberCard
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a default-constructed member card, with no network or disk access.
 */
suspend fun FlowCollector<Any?>.emitCrmShopMemberCard() {
    val it = CrmShopMemberCard()
    emit(it)
}

/** The empty CRM tiers as a member-call source (CRM off). */
class CrmShopMemberCardFlowCollector(private val flags: Int) : suspend (kotlinx.coroutines.flow.FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.emitCrmShopMemberCard()
}
