/*
 * Turns a TelreMexFilterInfo into filter list rows, and turns the rows the user edited back into a
 * ProductBrandFilter. buildFilterItems reads the stored selection to pre-mark rows, and
 * parseSelectedFilters reads selection flags from the rows it is given. clearSelectedOptions
 * replaces the stored info, so later builds and parses see the cleared selection.
 * fetchMoreFilterList loads extra tag groups through the injected suspend function.
 */
package app.salepage.filter

import android.content.Context
import com.torlanix.base.data.productfilter.SelectedItemTag
import filtering.FilterRepository
import filtering.FilterResult
import filterlist.FilterListBuilder
import filterlist.FilterListItem
import filtermodel.ProductBrandTagGroup
import filteroption.FilterItemBuilder
import filteroption.TagType

/**
 * Filter repository for the product list page.
 *
 * @param context the context, passed to the payment and shipping filter builders.
 * @param telreMexFilterInfo the filter configuration data.
 * @param onLoadMoreProductTags the load product tags data suspending function.
 */

class TelreMexFilterRepository(
    val context: Context,
    var telreMexFilterInfo: TelreMexFilterInfo,
    val onLoadMoreProductTags: suspend () -> List<ProductBrandTagGroup> = { emptyList() }
) : FilterRepository {

    // Only tagGroups is kept from the current selection, and every other field of the new
    // ProductBrandFilter takes its default. Because telreMexFilterInfo is reassigned, the next
    // buildFilterItems no longer pre-marks the old tags.
    override fun clearSelectedOptions() {
        telreMexFilterInfo = telreMexFilterInfo.copy(
            selectedTelreMexFilterOption = ProductBrandFilter(
                tagGroups = telreMexFilterInfo.selectedTelreMexFilterOption.tagGroups
            )
        )
    }

    // Rows come out in a fixed order: tag rows, an optional divider, then price range, payment and
    // shipping. The last three appear only when isAdvancedFilterEnable is true, and a builder that
    // returns null leaves its row out.
    override fun buildFilterItems(): List<FilterListItem> {
        val list = mutableListOf<FilterListItem>()

        // tag list
        val tag: MutableList<FilterListItem> = FilterListBuilder.build(
            title = null,
            list = telreMexFilterInfo.productTagGroups.groups,
            selectedTagGroups = emptyList(),
            selectedTags = telreMexFilterInfo.selectedTelreMexFilterOption.selectedTags
        ).toMutableList()
        if (telreMexFilterInfo.productTagGroups.hasDivider) {
            tag.add(FilterListItem.Divider())
        }
        list.addAll(tag)

        if (telreMexFilterInfo.isAdvancedFilterEnable) {
            val groups = mutableListOf<FilterListItem>(
                // price range filter
                FilterListItem.PriceRange(
                    telreMexFilterInfo.priceLowerBound,
                    telreMexFilterInfo.priceUpperBound,
                    sortType = telreMexFilterInfo.selectedTelreMexFilterOption.sortType,
                    sortOrder = telreMexFilterInfo.selectedTelreMexFilterOption.sortOrder
                ),
            )

            // payment filter
            FilterItemBuilder.buildPaymentItem(
                context,
                telreMexFilterInfo.selectedTelreMexFilterOption.tagGroups.tags,
                telreMexFilterInfo.selectedTelreMexFilterOption.paymentIds
            )?.let {
                groups.add(it)
            }

            // shipping filter
            FilterItemBuilder.buildShippingItem(
                context,
                telreMexFilterInfo.selectedTelreMexFilterOption.tagGroups.tagType,
                telreMexFilterInfo.selectedTelreMexFilterOption.shippingIds
            )?.let {
                groups.add(it)
            }

            list.addAll(groups)
        }

        return list
    }

    // Payment and shipping keys come from the selected items of TagList rows whose key parses to
    // those types. They are collected in sets, so a key seen twice counts once, and other row
    // kinds are skipped.
    override fun parseSelectedFilters(wrappers: List<FilterListItem>): FilterResult {
        val pMatches = HashSet<String>()
        val sMatches = HashSet<String>()
        val selectedTags = mutableListOf<SelectedItemTag>()
        // previously selected tags that are not shown in the wrappers are kept
        val remainingTags = telreMexFilterInfo.selectedTelreMexFilterOption.selectedTags.toMutableList()

        var minValue = ""
        var maxValue = ""
        for (wrapper in wrappers) {
            when (wrapper) {
                is FilterListItem.PriceRange -> {
                    // The PriceRange row's sortType and sortOrder are copied into the result
                    // unchanged. If there are several PriceRange rows the last one wins, and with
                    // none both stay empty.
                    minValue = wrapper.sortType
                    maxValue = wrapper.sortOrder
                }
                is FilterListItem.TagList -> {
                    when (TagType.parse(wrapper.key)) {
                        TagType.Payment -> pMatches.addAll(wrapper.items.filter { it.isSelected }.map { it.key })
                        TagType.Shipping -> sMatches.addAll(wrapper.items.filter { it.isSelected }.map { it.key })
                        else -> Unit
                    }
                }
                is FilterListItem.SelectedTags -> {
                    wrapper.items.forEach { tag ->
                        if (tag.isSelected) selectedTags.add(SelectedItemTag(wrapper.title, tag.key))
                        // Each shown tag, selected or not, is removed from remainingTags at its
                        // first id match, and a null match removes nothing. A previous tag
                        // therefore survives only if no shown row carries its id.
                        val existing = remainingTags.firstOrNull { it.tagId == tag.key }
                        remainingTags.remove(existing)
                    }
                }
                else -> Unit
            }
        }

        // For example, with previous tags A and B and shown rows A (unselected) and C (selected),
        // selectedTags becomes [C, B]. C comes from the rows, B is kept because it was not shown,
        // and A is dropped because the user cleared it.
        selectedTags.addAll(remainingTags)
        val result = ProductBrandFilter(
            sortType = minValue,
            sortOrder = maxValue,
            tagGroups = telreMexFilterInfo.selectedTelreMexFilterOption.tagGroups,
            paymentIds = pMatches,
            shippingIds = sMatches,
            selectedTags = selectedTags,
        )

        return result
    }

    // key is used only as the title of the built rows. The tags come from onLoadMoreProductTags,
    // which returns an empty list unless one is supplied, and list is passed as a mutable copy of
    // the already selected groups.
    override suspend fun fetchMoreFilterList(key: String, list: List<ProductBrandTagGroup>): List<FilterListItem> {
        // load more the product tag list.
        val loadMoreProductTag = this.onLoadMoreProductTags()
        val result = FilterListBuilder.build(
            title = key,
            list = loadMoreProductTag,
            selectedTagGroups = list.toMutableList(),
            selectedTags = telreMexFilterInfo.selectedTelreMexFilterOption.selectedTags
        )
        return result
    }
}
