/*
 * Gives ViewModelProvider a VerifyStateHolder built on the supplied verify use case. Any requested
 * class that is neither VerifyStateHolder nor one of its supertypes throws
 * IllegalArgumentException.
 */
package app.wallet.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class UseCaseViewModelFactory<Resend : ApiResponse, Verify : ApiResponse>(
    private val useCase: VerifyApi<Resend, Verify>
) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(VerifyStateHolder::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return VerifyStateHolder(useCase) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
