package com.torlanix.search.result

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import productcard.repo.PriceDisplayConfig
import search.SearchFilterResult
import searchfilter.SearchParams

/** The search results' sort and filters; applying a filter posts it, and the results reload with it. */
class SearchResultViewModel : ViewModel() {

    val searchParams = SearchParams()

    /** The filter applied last (null: none yet). */
    val filterResult = MutableLiveData<SearchFilterResult?>(null)

    /** Puts [filter]'s price range, category and tags into the search's parameters and posts it. */
    fun applyFilter(filter: SearchFilterResult, priceDisplayConfig: PriceDisplayConfig) {
        searchParams.minPrice = filter.priceLowerBound.ifBlank { null }
        searchParams.maxPrice = filter.priceUpperBound.ifBlank { null }
        searchParams.categoryIds = if (filter.categoryId > 0) listOf(filter.categoryId) else emptyList()
        searchParams.tags = filter.selectedProductTags.associate { it.groupTitle.orEmpty() to it.tagId }
        filterResult.value = filter
    }
}
