/*
 * Creates ViewModels for a ViewModelProvider and gives them the stored CardApi. It builds only
 * PasscodeSettingViewModel and throws IllegalArgumentException for any other class.
 */
package app.wallet.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Factory for ViewModel with useCase dependency. */
class UseCaseViewModelFactory2<R>(
    private val useCase: CardApi<R>,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also matches a request for a supertype of PasscodeSettingViewModel.
        if (modelClass.isAssignableFrom(PasscodeSettingViewModel::class.java)) {
            return PasscodeSettingViewModel(useCase) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
