package shippingarea

/** What the shipping-area sheet shows: the areas, and whether it opens on the chosen one. */
class ShippingAreaListViewData(val areas: List<RecommendWrapper>, val showSelected: Boolean)
