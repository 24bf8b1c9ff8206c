package search

import com.torlanix.base.data.productfilter.SelectedItemTag
import filtering.FilterResult
import filtermodel.FilterTagGroups

/**
 * What the search results' filter sheet chose: the price range ("" for no bound), the payment and
 * shipping tags offered and chosen, the category (0: all) and the chosen product tags.
 */
data class SearchFilterResult(
    val priceLowerBound: String = "",
    val priceUpperBound: String = "",
    val payAndShippingType: FilterTagGroups = FilterTagGroups(),
    val payType: Set<String> = emptySet(),
    val shippingType: Set<String> = emptySet(),
    val isEnabled: Boolean = true,
    val categoryId: Int = 0,
    val selectedProductTags: List<SelectedItemTag> = emptyList(),
) : FilterResult
