package app.brivanor

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import app.brivanor.model.MemberPersonalInfo

class MemberPersonalInfoFlowFunction(private val flags: Int) : suspend (kotlinx.coroutines.flow.FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, e1: Throwable) = memberPersonalInfoFlow(collector, e1)
}

private fun memberPersonalInfoFlow(collector: FlowCollector<Any?>, e1: Throwable) {
    // The fallback flow is built but never collected.
    flow {
        // A single MemberPersonalInfo built with its default values.
        emit(MemberPersonalInfo())
    }
}
