/*
 * Bundles a recommendation result with its loading flag and a firstRow/interval embedding rule.
 */
package telremex

import app.recommend.model.RecommendationResult

data class TelreMexRecommendProductAWrapper(
    var isLoading: Boolean,
    var wrapper: RecommendationResult,
    val embeddedRule: EmbeddedRule
) {
    data class EmbeddedRule(
        val firstRow: Int,
        val interval: Int
    )
}
