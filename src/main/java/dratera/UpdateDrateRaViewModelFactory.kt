package dratera

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torlanix.brivanor.barcode.dratera.UpdateDrateRaViewModel

/**
 * Supplies the repo to UpdateDrateRaViewModel; requests for any other ViewModel class
 * throw IllegalArgumentException.
 */
class UpdateDrateRaViewModelFactory(val repo: UpdateDrateRaRepo) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        modelClass.isAssignableFrom(UpdateDrateRaViewModel::class.java) -> UpdateDrateRaViewModel(repo) as T
        else -> throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
