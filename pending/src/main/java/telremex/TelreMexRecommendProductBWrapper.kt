package telremex

import recommend.RecommendationResult

data class TelreMexRecommendProductBWrapper(
    val isLoading: Boolean,
    val wrapper: RecommendationResult
) {
    /**
     * Defaults to loading, with a no-argument RecommendationResult.
     */
    constructor() : this(true, RecommendationResult())
}
