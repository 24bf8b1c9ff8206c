/*
 * Applies each line-binding check result to the view model: it records in the repository cache
 * whether the line is bound, and only an API0001 result decides whether to show the binding
 * prompt.
 */
package app.brivanor

import returncode.ReturnCode2
import com.torlanix.data.model.brivanor.MemberLineBinding
import kotlinx.coroutines.flow.FlowCollector

class LineBindingCollector<T>(private val viewModel: BrivaNorViewModelV3) : FlowCollector<MemberLineBinding> {
    override suspend fun emit(value: MemberLineBinding) {
        val returnCode = value.returnCode
        when {
            returnCode == ReturnCode2.API0001.toString() -> {
                viewModel.repo.cache.isLineBound = value.data
                // For example, data = false leaves isLineBound false and sets showLineBinding to
                // true.
                viewModel.showLineBinding.value = !value.data
            }
            returnCode == ReturnCode2.API0002.toString() -> {
                viewModel.repo.cache.isLineBound = true
            }
            else -> {
                viewModel.repo.cache.isLineBound = true
            }
        }
    }
}
