/*
 * Creates BrivaNorViewModelV3 instances for a ViewModelProvider, passing in the given
 * ContextPrefs.
 */
package app.brivanor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.prefs.ContextPrefs

class BrivaNorViewModelFactory(private val memberHelper: ContextPrefs) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes, so a request for ViewModel itself gets a
        // BrivaNorViewModelV3, while an unrelated class throws.
        @Suppress("UNCHECKED_CAST")
        return if (modelClass.isAssignableFrom(BrivaNorViewModelV3::class.java)) {
            BrivaNorViewModelV3(memberHelper) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
    }
}
