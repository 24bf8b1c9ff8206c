package model

/** One brand of the brand list: its name, logo and tag key (the brand's id). */
class BrandTag(val name: String, val logoUrl: String, val tagKey: String)

/** The brands under one sort key. */
class BrandGroup(val key: String, val tags: List<BrandTag>)

/** A row of the brand list: a group's key, or a brand. */
sealed class BrandListItem {
    class Header(val key: String) : BrandListItem()
    class Brand(val tag: BrandTag) : BrandListItem()
}

/** The shop's brands by group; `BrandListData(0)` is the empty list. */
class BrandListData(val brandList: List<BrandGroup>) {
    constructor(@Suppress("UNUSED_PARAMETER") none: Int) : this(emptyList())

    /** The rows: each group's key followed by its brands. */
    fun toItems(): List<BrandListItem> =
        brandList.flatMap { group -> listOf(BrandListItem.Header(group.key)) + group.tags.map { BrandListItem.Brand(it) } }
}
