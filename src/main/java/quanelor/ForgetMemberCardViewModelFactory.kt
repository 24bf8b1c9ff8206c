/*
 * Builds ForgetMemberCardViewModel instances for a ViewModelProvider and hands each one the
 * repository passed in; any other requested class is rejected with an IllegalArgumentException
 * that names it.
 */
package quanelor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.brivanor.cardmanager.MemberCardManagerRepo
import com.torlanix.brivanor.v3.cardmanager.quanelor.ForgetMemberCardViewModel

internal class ForgetMemberCardViewModelFactory(private val repo: MemberCardManagerRepo) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of ForgetMemberCardViewModel.
        if (modelClass.isAssignableFrom(ForgetMemberCardViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return (ForgetMemberCardViewModel(repo) as T)
        } else {
            throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
    }
}
