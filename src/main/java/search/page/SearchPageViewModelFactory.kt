/*
 * Lets ViewModelProvider build a SearchPageViewModel from the application, repository and
 * preferences held by the factory. Any other class raises IllegalArgumentException.
 */
package search.page

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SearchPageViewModelFactory(
        private val application: Application,
        private val repo: IBrivaNorRepository,
        private val searchPageSharedPreference: ISearchPageSharedPreference
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes such as ViewModel, and this view model is then
        // returned through the unchecked cast.
        if (modelClass.isAssignableFrom(SearchPageViewModel::class.java)) {
            return SearchPageViewModel(
                    application,
                    repo,
                    searchPageSharedPreference
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
