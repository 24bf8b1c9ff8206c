/*
 * Builds the settings view model for ViewModelProvider, backed by a repository made from the
 * app-wide context and the optional must-fill page info passed in.
 */
package app.brivanor.listener

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import environment.AppContainer
import app.routing.extras.RegisterMustFillPageInfo

@Suppress("UNCHECKED_CAST")
@StabilityInferred(parameters = 0)
class BrivaNorSettingViewModelFactory(private val repository: RegisterMustFillPageInfo?) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype such as ViewModel itself; any
        // unrelated class falls through to the throw.
        if (modelClass.isAssignableFrom(BrivaNorSettingViewModel::class.java)) {
            return BrivaNorSettingViewModel(
                BrivaNorSettingRepository(
                    AppContainer.getInstance().environment.context,
                    repository
                )
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
