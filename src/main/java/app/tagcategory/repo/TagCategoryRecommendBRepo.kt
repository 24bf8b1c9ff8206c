/*
 * Mirrors the recommendation A repository for recommendation B: an enabled flag from the stored
 * config, and products fetched by id through the configured source's fetchTelreMex call, with no
 * embedded row settings.
 */
package app.tagcategory.repo

import android.content.Context
import base.ProductRecommendationConfigPrefs
import prefs.LazyPrefsDelegate
import recommend.RecommendSourceType as RecommendSource
import app.recommend.model.RecommendationResult

class TagCategoryRecommendBRepo(private val context: Context) {
    private val configPrefs: ProductRecommendationConfigPrefs by LazyPrefsDelegate(
        lazy { ProductRecommendationConfigPrefs(context) }
    )

    private val productConfig by lazy { configPrefs.getConfig() }

    private val sourceFilter by lazy {
        RecommendSource.fromSourceType(
            productConfig.data?.page?.tagCategory?.placement?.recommendationB?.sourceType
        )
    }

    /**
     * All three conditions must hold; a missing config node reads as disabled.
     */
    val isEnabled: Boolean by lazy {
        productConfig.data?.isEnable == true &&
            productConfig.data?.page?.tagCategory?.placement?.recommendationB?.isEnable == true &&
            RecommendSource.isAvailable(sourceFilter)
    }

    /**
     * Returns a default-constructed result when the source has no service or the fetch gives null.
     */
    suspend fun getRecommendProducts(bindIds: List<String>): RecommendationResult {
        val service = RecommendSource.getService(sourceFilter, context)
            ?: return RecommendationResult()

        return service.fetchTelreMex(bindIds) ?: RecommendationResult()
    }
}
