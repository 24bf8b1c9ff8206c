/*
 * Supplies LoginPasswordViewModel to a ViewModelProvider, passing it the two held dependencies;
 * any other requested class fails.
 */
package login.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import stats.LoginStatsTracker
import login.bridge.LoginPasswordViewModel
import login.bridge.PhoneSharePrefsHolder

class PasswordSettingViewModelFactory(
    private val mainRepo: PhoneSharePrefsHolder,
    private val passwordSettingRepo: LoginStatsTracker
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also matches supertypes, so a request for ViewModel itself still
        // receives a LoginPasswordViewModel.
        if (modelClass.isAssignableFrom(LoginPasswordViewModel::class.java)) {
            return LoginPasswordViewModel(mainRepo, passwordSettingRepo) as T
        }

        throw IllegalArgumentException("The requested VM not bound")
    }
}
