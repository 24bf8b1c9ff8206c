/*
 * Factory that lets ViewModelProvider build StoreStockQueryResultViewModel with the supplied
 * repository as its constructor argument.
 */
package io

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class StoreStockQueryResultViewModelFactory(
    private val repository: StoreStockRepository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(StoreStockQueryResultViewModel::class.java)) {
            StoreStockQueryResultViewModel(repository) as T
        } else {
            // Any other requested class fails here rather than returning a wrong type.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
