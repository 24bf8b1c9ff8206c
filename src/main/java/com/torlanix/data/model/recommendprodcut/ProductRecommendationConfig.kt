package com.torlanix.data.model.recommendprodcut

/**
 * The shop's product recommendation settings by page: for the search result, tag category and
 * product pages, each placement (recommendation A and B) names its source's id and how many
 * products it asks for (null: the source's default).
 */
class ProductRecommendationConfig(val data: Data? = null) {
    class Data(val page: Page? = null, val isEnable: Boolean? = null)

    class Page(
        val searchResultPage: PageSetting? = null,
        val tagCategory: PageSetting? = null,
        val productPage: PageSetting? = null,
        /** The search page (before a keyword is searched). */
        val searchPage: PageSetting? = null,
    )

    class PageSetting(val placement: Placement? = null)

    class Placement(
        val recommendationA: Recommendation? = null,
        val recommendationB: Recommendation? = null,
    )

    class Recommendation(
        val sourceInfo: SourceInfo? = null,
        val isEnable: Boolean? = null,
        /** The service that recommends (a RecommendSourceType name, e.g. "Brilaza"). */
        val sourceType: String? = null,
        /** Where slot A's row sits in the list (tag category page). */
        val additionalInfo: AdditionalInfo? = null,
    )

    class SourceInfo(
        val sourceId: String? = null,
        val quantity: Int? = null,
    )

    class AdditionalInfo(
        val embeddedFirstRow: Int? = null,
        val embeddedInterval: Int? = null,
    )
}
