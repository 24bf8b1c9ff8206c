/*
 * Reads the search page's first recommendation placement from the product recommendation config
 * and loads its products. The config, source type and enabled flag are each computed once by lazy
 * and then cached for this object's life. A missing service or a null fetch result becomes an
 * empty RecommendationResult.
 */
package search.page

import android.content.Context
import base.ProductRecommendationConfigPrefs
import delegate.LazyPropertyDelegate as LazyPrefsDelegate
import recommend.RecommendSourceType as RecommendServiceRegistry
import app.recommend.model.RecommendationResult

/**
 * 搜尋頁推薦商品 repo
 */
class SearchPageRecommendARepo(
    private val context: Context,
) {
    private val configPrefs by LazyPrefsDelegate(lazy {
        ProductRecommendationConfigPrefs(context)
    })

    /**
     * 搜尋頁的推薦商品設定
     */
    val recommendationConfig = lazy {
        configPrefs.getConfig()
    }

    /**
     * 搜尋頁推薦的類型
     */
    val recommendationSourceType = lazy {
        RecommendServiceRegistry.from(recommendationConfig.value.data?.page?.searchPage?.placement?.recommendationA?.sourceType)
    }

    /**
     * 搜尋頁推薦是否啟用
     */
    val recommendationEnabled = lazy {
        val recommendDynamicPageConfig = recommendationConfig.value.data
        val searchPage = recommendDynamicPageConfig?.page?.searchPage
        val recommendationA = searchPage?.placement?.recommendationA
        // Enabled only when the config, the placement and the source type's availability all say
        // yes; a missing level in the config counts as disabled.
        recommendDynamicPageConfig?.isEnable == true && recommendationA?.isEnable == true && RecommendServiceRegistry.isAvailable(type = recommendationSourceType.value)
    }

    /**
     * 取得推薦商品
     */
    suspend fun getRecommendProducts(): RecommendationResult {
        val service = RecommendServiceRegistry.createService(
            type = recommendationSourceType.value,
            context = context
        ) ?: return RecommendationResult()

        return service.fetchRecommendConfig() ?: RecommendationResult()
    }
}
