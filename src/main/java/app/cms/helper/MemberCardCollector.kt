/*
 * For each emitted value, clears the updater's loading state, parses every stored response, and
 * passes each first result, possibly null, with the selected indices to onModulesReady.
 */
package app.cms.helper

import com.torlanix.data.model.cms.parser.CmsMemberCardParser
import kotlinx.coroutines.flow.FlowCollector

class MemberCardCollector<T : Unit>(private val updater: MemberCardModuleDataUpdater) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        updater.loadingView.setLoading(false)

        updater.onModulesReady.invoke(
            updater.selectedIndices,
            updater.responses.map { CmsMemberCardParser(loadingView = updater.loadingView).parse(it).firstOrNull() }
        )
    }
}
