/*
 * Builds the welcome page's view model for a ViewModelProvider; the repository, use case and
 * currency rate manager all get the application context, never the activity.
 */
package welcomepage

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.currency.CurrencyRateManager

/** Makes the [WelcomePageViewModel] with its repository and helpers on the application context. */
class WelcomePageViewModelFactory(activity: Activity) : ViewModelProvider.Factory {
    private val context = activity.applicationContext

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A class that cannot hold a WelcomePageViewModel fails with IllegalArgumentException
        // before anything is built.
        require(modelClass.isAssignableFrom(WelcomePageViewModel::class.java)) { "Unknown view model $modelClass" }
        return WelcomePageViewModel(
            WelcomePageRepoV2(context),
            WelcomePageUseCase(context),
            CurrencyRateManager(context)
        ) as T
    }
}
