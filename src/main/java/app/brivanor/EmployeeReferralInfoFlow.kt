package app.brivanor

import app.model.EmployeeReferralInfoItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class EmployeeReferralInfoFlow(private val flags: Int) : suspend (kotlinx.coroutines.flow.FlowCollector<Any?>, Throwable) -> Unit {

    private class EmployeeReferralInfoEmitter {

        suspend fun collect(collector: FlowCollector<EmployeeReferralInfoItem>) {
            // The emitter always emits exactly one item built with the fixed value 15.
            val refer = EmployeeReferralInfoItem(15)

            collector.emit(refer)
        }
    }

    // Error handler of the employee referral info request: builds a fallback flow that is never collected.
    override suspend operator fun invoke(collector: FlowCollector<Any?>, cause: Throwable) {
        // The flow is only built, never collected, so nothing reaches the collector and the cause
        // is dropped.
        flow<EmployeeReferralInfoItem> { EmployeeReferralInfoEmitter().collect(this) }.collect { collector.emit(it) }
    }
}
