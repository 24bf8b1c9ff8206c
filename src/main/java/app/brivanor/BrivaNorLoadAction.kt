/*
 * Reads the saved language and the app version name, then launches CoroutineFramework with them in
 * the view model's viewModelScope, so the load runs for the view model's lifetime rather than the
 * fragment's.
 */
package app.brivanor

import androidx.lifecycle.viewModelScope
import com.torlanix.brivanor.v3.BrivaNorFragmentV3
import kotlinx.coroutines.launch
import locale.LanguagePreferences
import app.device.AppUtils

class BrivaNorLoadAction(private val fragment: BrivaNorFragmentV3) : (Boolean) -> Unit {
    /**
     * The flag is ignored; every call starts the same load.
     */
    override fun invoke(ignored: Boolean) {
        val languagePreferences: String = LanguagePreferences(fragment.requireContext()).getLanguage()
        val viewModel = fragment.viewModel
        val appVersion: String = AppUtils.getAppVersionName()
        viewModel.viewModelScope.launch(block = CoroutineFramework(true, viewModel, appVersion, languagePreferences))
    }
}
