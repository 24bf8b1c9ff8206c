/*
 * Adapts the product list's filter rows to the search filter sheet. The constructor seeds a
 * TelreMexFilterRepository with the current search choices, and each call is passed on to it. Only
 * parseSelectedFilters converts the answer back, into a SearchFilterResult.
 */
package com.torlanix.search.result.filter

import android.content.Context
import app.salepage.filter.ProductBrandFilter
import app.salepage.filter.TelreMexFilterInfo
import app.salepage.filter.TelreMexFilterRepository
import filtering.FilterRepository
import filtering.FilterResult
import filterlist.FilterListItem
import filtermodel.ProductBrandTagGroup
import search.SearchFilterResult

/**
 * The search filter sheet's rows: the product list's (price range, payment, shipping, tags) filled
 * from [current]; what they chose is read back as a [SearchFilterResult] of the same category.
 */
class SearchFilterRepository(context: Context, private val current: SearchFilterResult?) : FilterRepository {

    /**
     * Built once per repository, so the rows start from [current], or from empty bounds, sets and
     * groups when it is null. The price bounds ride in the sortType and sortOrder fields.
     */
    private val rows = TelreMexFilterRepository(
        context,
        TelreMexFilterInfo(
            selectedTelreMexFilterOption = ProductBrandFilter(
                sortType = current?.priceLowerBound.orEmpty(),
                sortOrder = current?.priceUpperBound.orEmpty(),
                tagGroups = current?.payAndShippingType ?: filtermodel.FilterTagGroups(),
                paymentIds = current?.payType ?: emptySet(),
                shippingIds = current?.shippingType ?: emptySet(),
                selectedTags = current?.selectedProductTags ?: emptyList(),
            ),
        ),
    )

    override fun clearSelectedOptions() = rows.clearSelectedOptions()

    override fun buildFilterItems(): List<FilterListItem> = rows.buildFilterItems()

    override fun parseSelectedFilters(wrappers: List<FilterListItem>): FilterResult {
        // The cast holds only while the wrapped repository answers with a ProductBrandFilter; any
        // other result throws ClassCastException.
        val chosen = rows.parseSelectedFilters(wrappers) as ProductBrandFilter
        // The sixth argument is always true, and the category is carried over from [current] (0
        // when it is null) because these rows never change it.
        return SearchFilterResult(
            chosen.sortType, chosen.sortOrder, chosen.tagGroups, chosen.paymentIds, chosen.shippingIds,
            true, current?.categoryId ?: 0, chosen.selectedTags,
        )
    }

    override suspend fun fetchMoreFilterList(key: String, list: List<ProductBrandTagGroup>): List<FilterListItem> =
        rows.fetchMoreFilterList(key, list)
}
