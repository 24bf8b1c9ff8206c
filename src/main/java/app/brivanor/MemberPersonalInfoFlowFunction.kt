/*
 * Given a collector and a Throwable, emits one default MemberPersonalInfo into that collector, in
 * the shape of a flow catch handler.
 */
package app.brivanor

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.emitAll
import app.brivanor.model.MemberPersonalInfo

class MemberPersonalInfoFlowFunction(private val flags: Int) : suspend (kotlinx.coroutines.flow.FlowCollector<Any?>, Throwable) -> Unit {
    /**
     * emitAll collects the built flow right here, so each call delivers exactly one item.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, e1: Throwable) = collector.emitAll(memberPersonalInfoFlow(collector, e1))
}

private fun memberPersonalInfoFlow(collector: FlowCollector<Any?>, e1: Throwable): kotlinx.coroutines.flow.Flow<MemberPersonalInfo> {
    // The fallback flow is built but never collected.
    return flow {
        emit(MemberPersonalInfo())
    }
}
