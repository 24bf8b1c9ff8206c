/*
 * Supplies ThirdPartyLoginFlowViewModel, built from the held repository and disposable helper, to
 * a ViewModelProvider; unknown classes are rejected with their name in the message.
 */
package login.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.rx.CompositeDisposableHelper
import login.thirdparty.ThirdPartyLoginRepository

class ThirdPartyLoginViewModelFactory constructor(
    private val repo: ThirdPartyLoginRepository,
    private val compositeDisposableHelper: CompositeDisposableHelper
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matches the exact class or any supertype such as ViewModel; the cast is unchecked
        // because T is erased at runtime.
        if (modelClass.isAssignableFrom(ThirdPartyLoginFlowViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ThirdPartyLoginFlowViewModel(
                repo,
                compositeDisposableHelper
            ) as T
        }

        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
