package hr

import shippingarea.RecommendWrapper

/** The chosen area of a shipping-area list. */
object ListSelection {
    @JvmStatic
    fun selectedArea(areas: List<RecommendWrapper>): RecommendWrapper? = areas.firstOrNull { it.isSelected }

    /** A copy of [items]. */
    @JvmStatic
    fun copy(items: List<String>): List<String> = items.toList()

    /** The first of [items] (none when empty). */
    @JvmStatic
    fun firstItem(items: List<String>): String? = items.firstOrNull()
}
