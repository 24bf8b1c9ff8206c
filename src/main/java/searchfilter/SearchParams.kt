package searchfilter

/** A keyword search's sort and filters (none set: the server's own order, all products). */
class SearchParams(
    var sort: Sort? = null,
    var brandId: Int? = null,
    var minPrice: String? = null,
    var maxPrice: String? = null,
    var categoryIds: List<Int> = emptyList(),
    var sellerIds: List<Int> = emptyList(),
    var stockStatus: String? = null,
    var saleStatus: String? = null,
    var sortType: String? = null,
    var tags: Map<String, String> = emptyMap(),
    var isFavorite: Boolean? = null,
    var keywordA: String? = null,
    var keywordB: String? = null,
) {
    val priceParser = PriceParser

    /** The result's order, as the server names it. */
    enum class Sort(val orderType: String) {
        Newest("Newest"),
        PriceLowToHigh("PriceAsc"),
        PriceHighToLow("PriceDesc"),
    }

    /** A typed price as a number; text that is no number is no bound. */
    object PriceParser {
        fun parse(text: String): Double? = text.trim().toDoubleOrNull()
    }
}
