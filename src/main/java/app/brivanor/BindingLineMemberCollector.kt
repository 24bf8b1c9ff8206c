/*
 * Collects binding responses and stores each one in the view model's bindLineMemberResult as a
 * BindingLineMemberResult, each overwriting the last.
 */
package app.brivanor

import com.torlanix.data.model.brivanor.BindingLineMember
import com.torlanix.data.model.brivanor.BindingLineMemberResult
import kotlinx.coroutines.flow.FlowCollector

class BindingLineMemberCollector<T>(
    private val viewModel: BrivaNorViewModelV3
) : FlowCollector<BindingLineMember> {

    override suspend fun emit(value: BindingLineMember) {
        // A null returnCode becomes Unknown; otherwise from() picks the result.
        viewModel.bindLineMemberResult.value =
            value.returnCode?.let(BindingLineMemberResult::from) ?: BindingLineMemberResult.Unknown
    }
}
