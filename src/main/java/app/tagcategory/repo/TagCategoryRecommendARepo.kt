/*
 * Turns the stored product recommendation config for recommendation A on the tag category page
 * into an enabled flag and embedded row settings, and fetches its products by id through the
 * configured source's service.
 */
package app.tagcategory.repo

import android.content.Context
import base.ProductRecommendationConfigPrefs
import telremex.TelreMexRecommendProductAWrapper.EmbeddedRule as EmbeddedConfig
import prefs.LazyPrefsDelegate
import recommend.RecommendSourceType as RecommendSource
import app.recommend.model.RecommendationResult

class TagCategoryRecommendARepo(private val context: Context) {
    private val configPrefs: ProductRecommendationConfigPrefs by LazyPrefsDelegate(
        lazy { ProductRecommendationConfigPrefs(context) }
    )

    /**
     * With lazy, getConfig runs once per repo instance, so config changes afterwards go unseen
     * here.
     */
    private val productConfig by lazy { configPrefs.getConfig() }

    private val sourceFilter by lazy {
        RecommendSource.fromSourceType(
            productConfig.data?.page?.tagCategory?.placement?.recommendationA?.sourceType
        )
    }

    /**
     * Null flags count as false; the source availability check runs only after both flags pass.
     */
    val isEnabled: Boolean by lazy {
        productConfig.data?.isEnable == true &&
            productConfig.data?.page?.tagCategory?.placement?.recommendationA?.isEnable == true &&
            RecommendSource.isAvailable(sourceFilter)
    }

    val embeddedConfig: EmbeddedConfig by lazy {
        val info = productConfig.data?.page?.tagCategory?.placement?.recommendationA?.additionalInfo
        // -1 when the value is not configured
        EmbeddedConfig(
            firstRow = info?.embeddedFirstRow ?: -1,
            interval = info?.embeddedInterval ?: -1
        )
    }

    /**
     * A missing service or a null fetch both yield a default-constructed result rather than null.
     */
    suspend fun getRecommendProducts(bindIds: List<String>): RecommendationResult {
        val service = RecommendSource.getService(sourceFilter, context)
            ?: return RecommendationResult()

        return service.fetchSalePagesByIds(bindIds) ?: RecommendationResult()
    }
}
