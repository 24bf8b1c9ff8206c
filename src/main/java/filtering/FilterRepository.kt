package filtering

import filterlist.FilterListItem
import filtermodel.ProductBrandTagGroup

/** What a filter sheet chose (a list's own filter type). */
interface FilterResult

/** Builds a filter sheet's rows and reads the chosen filter back from them. */
interface FilterRepository {
    fun clearSelectedOptions()
    fun buildFilterItems(): List<FilterListItem>
    fun parseSelectedFilters(wrappers: List<FilterListItem>): FilterResult
    suspend fun fetchMoreFilterList(key: String, list: List<ProductBrandTagGroup>): List<FilterListItem>
}
