package filteroption

import android.content.Context
import filterlist.FilterListItem

enum class TagType {
    Payment, Shipping, Other;

    companion object {
        fun parse(key: String?): TagType = values().firstOrNull { it.name.equals(key, true) } ?: Other
    }
}

object FilterItemBuilder {
    /** The payment row from the payment tags, or null when there are none. */
    fun buildPaymentItem(context: Context, tags: List<String>, selected: Set<String>): FilterListItem? =
        tags.takeIf { it.isNotEmpty() }?.let { list ->
            FilterListItem.TagList(TagType.Payment.name, list.map { FilterListItem.Option(it, it, it in selected) })
        }

    /** The shipping row for the tag type, or null when there is none. */
    fun buildShippingItem(context: Context, tagType: String?, selected: Set<String>): FilterListItem? =
        tagType?.let { FilterListItem.TagList(TagType.Shipping.name, listOf(FilterListItem.Option(it, it, it in selected))) }
}
