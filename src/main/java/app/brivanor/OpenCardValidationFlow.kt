/*
 * Suspending flow body that fetches the present validation for the member using the OpenCard
 * request type and emits that single result.
 */
package app.brivanor

import api.coroutines.PromotionApi
import com.torlanix.data.model.brivanor.presentvalidation.MemberPresentValidation
import com.torlanix.data.model.brivanor.presentvalidation.RequestPresentType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the open-card present validation for the given member.
 */
internal class OpenCardValidationFlow(
    private val memberId: Int,
) : suspend (kotlinx.coroutines.flow.FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // An exception from this call propagates to the collector and nothing is emitted.
        val validation = PromotionApi.getOpenCardValidation(
            memberId,
            RequestPresentType.OpenCard.value,
        )
        collector.emit(validation)
    }
}
