/*
 * On an error, copies the repo's cardStore into the view model's memberPresentWithPurchase state,
 * then emits null downstream.
 */
package app.brivanor

import kotlinx.coroutines.flow.FlowCollector

class MemberPresentWithPurchaseFlowFunction(private val viewModel: BrivaNorViewModelV3) : suspend (kotlinx.coroutines.flow.FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, e1: Throwable) {
        viewModel.memberPresentWithPurchaseFlow(collector, e1)
        // null is emitted in place of a real value, so collectors must accept null.
        collector.emit(null)
    }
}

private fun BrivaNorViewModelV3.memberPresentWithPurchaseFlow(
    collector: FlowCollector<Any?>,
    e1: Throwable
) {
    memberPresentWithPurchase.value = repo.cardStore
}
