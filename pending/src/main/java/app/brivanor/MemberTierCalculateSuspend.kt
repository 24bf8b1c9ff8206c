package app.brivanor

import com.torlanix.data.model.brivanor.MemberTierCalculateDescription
import com.torlanix.data.model.brivanor.MemberTierCalculateDescriptionData
import kotlinx.coroutines.flow.FlowCollector

class MemberTierCalculateSuspend {
    /**
     * The Throwable is ignored. This always emits a description whose strings are all empty.
     */
    suspend operator fun FlowCollector<Any?>.invoke(t: Throwable?) {
        val defaultTierCalculateDescription =
            MemberTierCalculateDescription("", "", MemberTierCalculateDescriptionData(""))
        emit(defaultTierCalculateDescription)
    }
}
