/*
 * Builds MemberBarCodeViewModel with the supplied repository for ViewModelProvider; any other
 * requested class throws IllegalArgumentException, so the unchecked cast to T is only reached for
 * a matching class.
 */
package app.brivanor.barcode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class MemberBarCodeViewModelFactory(val repo: MemberCardRepo) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(MemberBarCodeViewModel::class.java)) {
            MemberBarCodeViewModel(repo) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName())
        }
    }
}
