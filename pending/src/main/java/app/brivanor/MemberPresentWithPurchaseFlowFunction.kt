package app.brivanor

import kotlinx.coroutines.flow.FlowCollector

private fun BrivaNorViewModelV3.memberPresentWithPurchaseFlow(
    collector: FlowCollector<Any?>,
    e1: Throwable
) {
    // Publishes repo.cardStore directly, whatever throwable is passed in.
    memberPresentWithPurchase.value = repo.cardStore
}
