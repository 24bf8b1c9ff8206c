package hr

import shippingarea.RecommendWrapper

/** The chosen area of a shipping-area list. */
object c0_2 {
    @JvmStatic
    fun T(areas: List<RecommendWrapper>): RecommendWrapper? = areas.firstOrNull { it.isSelected }

    /** A copy of [items]. */
    @JvmStatic
    fun P(items: List<String>): List<String> = items.toList()

    /** The first of [items] (none when empty). */
    @JvmStatic
    fun R(items: List<String>): String? = items.firstOrNull()
}
