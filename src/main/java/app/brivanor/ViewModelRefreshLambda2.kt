/*
 * A callback that asks the fragment's view model to start line binding.
 */
package app.brivanor

import com.torlanix.brivanor.v3.BrivaNorFragmentV3

class ViewModelRefreshLambda2(
    private val fragment: BrivaNorFragmentV3
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.triggerLineBinding()
    }
}
