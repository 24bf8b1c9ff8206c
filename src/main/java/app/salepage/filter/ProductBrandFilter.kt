package app.salepage.filter

import com.torlanix.base.data.productfilter.SelectedItemTag
import filtering.FilterResult
import filtermodel.FilterTagGroups

/**
 * The filter a product list is asked with: the price range ([sortType] lowest, [sortOrder]
 * highest, "" for none), the payment and shipping ids and the chosen tags.
 */
data class ProductBrandFilter(
    val sortType: String = "",
    val sortOrder: String = "",
    val tagGroups: FilterTagGroups = FilterTagGroups(),
    val paymentIds: Set<String> = emptySet(),
    val shippingIds: Set<String> = emptySet(),
    val selectedTags: List<SelectedItemTag> = emptyList(),
) : FilterResult
