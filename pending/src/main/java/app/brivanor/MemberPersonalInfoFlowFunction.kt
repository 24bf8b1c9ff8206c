package app.brivanor

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import memberinfo.MemberPersonalInfo

private fun memberPersonalInfoFlow(collector: FlowCollector<Any?>, e1: Throwable) {
    // The fallback flow is built but never collected.
    flow {
        // A single MemberPersonalInfo built with its default values.
        emit(MemberPersonalInfo())
    }
}
