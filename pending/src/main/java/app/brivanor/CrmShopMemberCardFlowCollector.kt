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
