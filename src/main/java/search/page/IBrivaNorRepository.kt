package search.page

import app.recommend.model.RecommendationResult

/** What the search page reads besides its history: the part-number switch and its recommendations. */
interface IBrivaNorRepository {
    val featureFlag: FeatureFlag
    val recommendationSource: RecommendationSource

    /** Keeps the keywords the recommendation came with. */
    fun saveKeywords(keywords: List<String>)

    fun interface FeatureFlag {
        fun isEnabled(): Boolean
    }

    fun interface RecommendationSource {
        suspend fun fetch(): RecommendationResult
    }
}
