/*
 * Passes each emitted VIP member item to a new handler built on the view model's member helper,
 * then starts the Line member binding with the view model's current binding code.
 */
package app.brivanor

import com.torlanix.data.model.brivanor.VipMemberItemData
import kotlinx.coroutines.flow.FlowCollector
import memberitem.VipMemberItemHandler

class VipMemberItemCollector(private val viewModel: BrivaNorViewModelV3) : FlowCollector<VipMemberItemData> {
    override suspend fun emit(value: VipMemberItemData) {
        VipMemberItemHandler(memberHelper = viewModel.memberHelper).handle(value)
        val bindingCode = viewModel.bindingCode
        viewModel.bindLineMemberLaunch(bindingCode)
    }
}
