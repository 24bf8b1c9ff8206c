package filterlist

import com.torlanix.base.data.productfilter.SelectedItemTag
import filtermodel.ProductBrandTagGroup
import java.math.BigDecimal

/** A row of a filter sheet. */
sealed class FilterListItem {
    /** A choice in a row: [key] is sent, [name] shown. */
    data class Option(val key: String, val name: String, var isSelected: Boolean = false)

    class Divider : FilterListItem()

    /** The price range: bounds, and the chosen lowest ([sortType]) and highest ([sortOrder]) as text. */
    data class PriceRange(
        val lowerBound: BigDecimal,
        val upperBound: BigDecimal,
        var sortType: String = "",
        var sortOrder: String = "",
    ) : FilterListItem()

    /** Payment or shipping choices ([key] a [filteroption.TagType] name). */
    data class TagList(val key: String, val items: List<Option>) : FilterListItem()

    /** A tag group's choices. */
    data class SelectedTags(val title: String?, val items: List<Option>) : FilterListItem()
}

object FilterListBuilder {
    /** A row per tag group, its tags chosen where [selectedTags] holds them; [title] names the rows when given. */
    fun build(
        title: String?,
        list: List<ProductBrandTagGroup>,
        selectedTagGroups: List<ProductBrandTagGroup>,
        selectedTags: List<SelectedItemTag>,
    ): List<FilterListItem> = list.map { group ->
        FilterListItem.SelectedTags(title ?: group.title, group.tags.map { tag ->
            FilterListItem.Option(tag.id, tag.name, selectedTags.any { it.tagId == tag.id })
        })
    }
}
