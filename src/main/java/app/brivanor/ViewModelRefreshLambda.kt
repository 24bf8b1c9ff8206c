/*
 * Callback making the fragment's view model recheck whether LINE binding is enabled.
 */
package app.brivanor

import com.torlanix.brivanor.v3.BrivaNorFragmentV3

class ViewModelRefreshLambda(
    private val fragment: BrivaNorFragmentV3
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.triggerLineBindingFlow()
    }
}
