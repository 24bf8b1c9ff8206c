/*
 * Decides whether recommendation slot A appears on the product page and fetches its products. The
 * config prefs, the stored config, the slot's source type and the enabled flag are each built
 * lazily on first access. Each one depends on the one before it, starting from the config stored
 * in prefs.
 */
package com.torlanix.product

import android.content.Context

import com.torlanix.data.model.recommendprodcut.ProductRecommendationConfig
import com.torlanix.data.model.salepagev2info.SalePageWrapper

import base.ProductRecommendationConfigPrefs

import delegate.LazyPropertyDelegate

import app.recommend.model.RecommendationResult

import recommend.RecommendSourceType as RecommendProvider

class ProductPageRecommendARepo(
    context: ProductPageActivity
) {
    private val context: Context = context
    val configPrefs by LazyPropertyDelegate(lazy { ProductRecommendationConfigPrefs(this.context) })
    private val recommendConfig: ProductRecommendationConfig by lazy { configPrefs.getConfig() }
    private val recommendService by lazy {
        val sourceType = recommendConfig.data?.page?.productPage?.placement?.recommendationA?.sourceType
        RecommendProvider.from(sourceType)
    }

    /**
     * True only when both the global flag and slot A's flag are true (a null anywhere in the chain
     * counts as off) and the source type is available.
     */
    val isRecommendAEnabled: Boolean by lazy {
        ((recommendConfig.data?.isEnable == true) && (recommendConfig.data?.page?.productPage?.placement?.recommendationA?.isEnable == true)) && RecommendProvider.isAvailable(recommendService)
    }

    suspend fun getRecommendProducts(salePageWrapper: SalePageWrapper?): RecommendationResult {
        // Returns an empty RecommendationResult when no service can be created for the source
        // type, or when the fetch returns null.
        val resultFlow = (RecommendProvider.createService(recommendService, context) ?: return RecommendationResult()).fetchSalePageWrapperSummary(salePageWrapper)
        return resultFlow ?: RecommendationResult()
    }
}
