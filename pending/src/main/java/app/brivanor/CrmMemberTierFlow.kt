package app.brivanor

import com.torlanix.data.model.brivanor.CrmMemberTierData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits an empty [CrmMemberTierData].
 */
internal class CrmMemberTierFlow {
    /**
     * Always emits a default instance and never loads anything.
     */
    suspend fun run(collector: FlowCollector<CrmMemberTierData>) {
        collector.emit(CrmMemberTierData())
    }
}
