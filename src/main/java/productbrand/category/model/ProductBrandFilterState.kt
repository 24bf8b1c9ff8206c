package productbrand.category.model

/** The brand page's filter: enabled, the badge count, apply, the options shown (without the brand's own group), load options. */
class ProductBrandFilterState(
    val isEnabled: () -> Boolean,
    val count: () -> Int,
    val onFilterChange: (ProductBrandFilterInfo) -> Unit,
    val filterInfo: () -> ProductBrandFilterInfo,
    val fetchOptions: () -> Unit,
)

/** A filter option (a tag or a group) by its id. */
data class FilterOption(val id: String, val name: String = "")

data class SelectedFilterOption(val tags: List<FilterOption> = emptyList()) {
    fun count(): Int = tags.size
}

data class FilterGroup(val groups: List<FilterOption> = emptyList())

/** The filter groups offered and the options chosen. */
data class ProductBrandFilterInfo(
    val filterGroup: FilterGroup = FilterGroup(),
    val selectedFilterOption: SelectedFilterOption = SelectedFilterOption(),
)
