/*
 * Acts as a flow error handler: the Throwable it receives is ignored and one default description
 * with empty strings is emitted in its place.
 */
package app.brivanor

import com.torlanix.data.model.brivanor.MemberTierCalculateDescription
import com.torlanix.data.model.brivanor.MemberTierCalculateDescriptionData
import kotlinx.coroutines.flow.FlowCollector

class MemberTierCalculateSuspend(private val flags: Int) : suspend (kotlinx.coroutines.flow.FlowCollector<Any?>, Throwable) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Any?>, t: Throwable) = collector.run {
        val defaultTierCalculateDescription =
            MemberTierCalculateDescription("", "", MemberTierCalculateDescriptionData(""))
        emit(defaultTierCalculateDescription)
    }
}
