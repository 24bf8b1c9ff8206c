/*
 * Pairs a recommendation result with a loading flag. The empty constructor starts as loading.
 */
package telremex

import app.recommend.model.RecommendationResult

data class TelreMexRecommendProductBWrapper(
    val isLoading: Boolean,
    val wrapper: RecommendationResult
) {
    constructor() : this(true, RecommendationResult())
}
