/*
 * Flow collector that stores each emitted reward info's data in the card store, so every new
 * emission overwrites the previous one.
 */
package app.brivanor

import com.torlanix.data.model.brivanor.LineJoiningRewardInfo
import kotlinx.coroutines.flow.FlowCollector

class LineJoiningRewardCollector(
    private val viewModel: BrivaNorViewModelV3,
) : FlowCollector<LineJoiningRewardInfo> {
    override suspend fun emit(value: LineJoiningRewardInfo) {
        with(viewModel) {
            repo.cardStore.lineJoiningRewardInfoData = value.data
        }
    }
}
