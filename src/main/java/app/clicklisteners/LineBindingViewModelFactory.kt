/*
 * Builds a PrivacyViewModel from the given repo for any requested class it can be assigned to, and
 * throws IllegalArgumentException for any other class.
 */
package app.clicklisteners

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class LineBindingViewModelFactory(private val repo: LineBindingPrivacyRepo) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PrivacyViewModel::class.java)) {
            return PrivacyViewModel(repo) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
