/*
 * Builds view models for the card manager screen, handing each MemberCardViewModel the one repo
 * given to the factory; any other requested class makes create throw IllegalArgumentException
 * naming that class.
 */
package app.brivanor.cardmanager

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torlanix.brivanor.v3.cardmanager.MemberCardViewModel

@StabilityInferred(parameters = 0)
class CardManagerViewModelFactory(
    val repo: MemberCardManagerRepo
): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of MemberCardViewModel, which
        // then receives a MemberCardViewModel.
        if (modelClass.isAssignableFrom(MemberCardViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return MemberCardViewModel(repo) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
