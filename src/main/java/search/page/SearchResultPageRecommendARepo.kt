/*
 * Reads the search result page's first recommendation placement from the product recommendation
 * config and fetches products for a keyword. It follows the same steps as the search page repo,
 * but it reads searchResultPage in the config and passes the keyword to the service. The config,
 * source type and enabled flag are each computed once by lazy.
 */
package search.page

import android.content.Context
import base.ProductRecommendationConfigPrefs
import delegate.LazyPropertyDelegate as LazyPrefsDelegate
import recommend.RecommendSourceType as RecommendServiceRegistry
import app.recommend.repo.RecommendService
import app.recommend.model.RecommendationResult

/**
 * 搜尋結果頁推薦商品 repo
 */
class SearchResultPageRecommendARepo(
    private val context: Context,
) {
    private val configPrefs by LazyPrefsDelegate(lazy {
        ProductRecommendationConfigPrefs(context)
    })

    /**
     * 推薦商品的設定
     */
    val recommendationConfig = lazy {
        configPrefs.getConfig()
    }

    /**
     * 推薦商品的服務提供者
     */
    val recommendationSourceType = lazy {
        RecommendServiceRegistry.from(recommendationConfig.value.data?.page?.searchResultPage?.placement?.recommendationA?.sourceType)
    }

    /**
     * 是否啟用推薦商品
     */
    val recommendationEnabled = lazy {
        val config = recommendationConfig.value.data
        val searchResultPage = config?.page?.searchResultPage
        val recommendationA = searchResultPage?.placement?.recommendationA
        // All three conditions must hold; a null config or placement leaves the feature off.
        config?.isEnable == true && recommendationA?.isEnable == true && RecommendServiceRegistry.isAvailable(recommendationSourceType.value)
    }

    /**
     * 取得推薦商品
     */
    suspend fun getRecommendProducts(keyword: String): RecommendationResult {
        val service: RecommendService = RecommendServiceRegistry.createService(
            type = recommendationSourceType.value,
            context = context
        ) ?: return RecommendationResult()

        // A null fetch result is turned into an empty RecommendationResult.
        return service.fetchTalmeRia(keyword) ?: RecommendationResult()
    }
}
