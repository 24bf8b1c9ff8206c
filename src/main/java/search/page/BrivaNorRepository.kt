package search.page

import android.content.Context
import app.shopconfig.ProductSettings

/**
 * The search page's repository: part-number search as the shop's settings switch it, and the
 * search page's recommendation A.
 */
class BrivaNorRepository(context: Context) : IBrivaNorRepository {
    private val settings = ProductSettings(context)
    private val recommendRepo = SearchPageRecommendARepo(context)

    /** The keywords the last recommendation came with. */
    var keywords: List<String> = emptyList()

    override val featureFlag = IBrivaNorRepository.FeatureFlag { settings.isEnablePartNumberSearch }

    override val recommendationSource = IBrivaNorRepository.RecommendationSource { recommendRepo.getRecommendProducts() }

    override fun saveKeywords(keywords: List<String>) {
        this.keywords = keywords
    }
}
