package collectmapper

import collecttype.CollectType

/** The way to take a coupon of a category ("gift" for a gift coupon), or null for none. */
object CollectTypeMapper {
    @JvmStatic
    fun fromCategory(category: String?): CollectType? = if ("gift".equals(category, true)) CollectType.GIFT else null
}
