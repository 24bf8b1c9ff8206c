package filter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import filtering.FilterRepository
import filtering.FilterResult
import filterlist.FilterListItem
import kotlinx.coroutines.launch

/** A screen whose filter sheet reads its rows from [filterRepository]. */
interface FilterRepositoryProvider {
    val filterRepository: FilterRepository?
}

/** The filter sheet's rows from the repository; reset clears the choices, buildResult reads them. */
class SalePageFilterController(private val repository: FilterRepository?) : ViewModel() {
    val filterWrappers = MutableLiveData<List<FilterListItem>>(emptyList())
    val isLoading = MutableLiveData(false)

    fun startLoadFilterWrapper() {
        filterWrappers.value = repository?.buildFilterItems() ?: emptyList()
    }

    fun reset() {
        repository?.clearSelectedOptions()
        startLoadFilterWrapper()
    }

    fun buildResult(): FilterResult? = repository?.parseSelectedFilters(filterWrappers.value ?: emptyList())

    fun loadMore(key: String) {
        val repo = repository ?: return
        isLoading.value = true
        viewModelScope.launch {
            filterWrappers.value = (filterWrappers.value ?: emptyList()) + repo.fetchMoreFilterList(key, emptyList())
            isLoading.value = false
        }
    }

    /** The filter the rows show now (as the search filter sheet names [buildResult]). */
    fun currentFilter(): FilterResult? = buildResult()
}

class SalePageFilterViewModelFactory(private val repository: FilterRepository?) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SalePageFilterController(repository) as T
}
