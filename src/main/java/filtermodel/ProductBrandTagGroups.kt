package filtermodel

/** The tag groups a list can be filtered by; [hasDivider] puts a divider after them. */
data class ProductBrandTagGroups(val hasDivider: Boolean, val groups: List<ProductBrandTagGroup>)

/** One group of filter tags (title and its tags). */
data class ProductBrandTagGroup(val title: String, val tags: List<Tag>) {
    data class Tag(val id: String, val name: String)
}

/** The payment tags and the shipping tag type a filter offers. */
data class FilterTagGroups(val tags: List<String> = emptyList(), val tagType: String? = null)
