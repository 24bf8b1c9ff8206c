/*
 * Boolean callback that, on true, runs MemberBoundLineStateLaunch with error reporting in the view
 * model's scope, so the work is cancelled when the view model is cleared.
 */
package app.brivanor

import androidx.lifecycle.viewModelScope
import com.torlanix.brivanor.v3.BrivaNorFragmentV3
import kotlinx.coroutines.launch

class OnBooleanLaunchLambda(private val fragment: BrivaNorFragmentV3) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        with(fragment) {
            if (it) {
                viewModel.viewModelScope.launch {
                    MemberBoundLineStateLaunch(true, viewModel).invoke()
                }
            }
        }
    }
}
