package com.torlanix.product

import android.content.Context
import app.recommend.model.RecommendationResult
import base.ProductRecommendationConfigPrefs
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import recommend.RecommendSourceType

/**
 * The product page's recommendation B (the products shown with the page's details), from the
 * source the shop's recommendation settings name for it.
 */
class ProductPageRecommendBRepo(context: ProductPageActivity) {
    private val context: Context = context

    private val placement by lazy {
        ProductRecommendationConfigPrefs(this.context).getConfig().let { config ->
            config.data?.takeIf { it.isEnable == true }?.page?.productPage?.placement?.recommendationB
        }
    }

    private val source by lazy { RecommendSourceType.from(placement?.sourceType) }

    /** On when recommendations and placement B are on and the source has a service here. */
    val isRecommendBEnabled: Boolean by lazy { placement?.isEnable == true && RecommendSourceType.isAvailable(source) }

    /** The recommended products for [salePageWrapper]; an empty result when B is off or nothing came. */
    suspend fun getRecommendProducts(salePageWrapper: SalePageWrapper?): RecommendationResult {
        if (!isRecommendBEnabled || salePageWrapper == null) return RecommendationResult()
        val service = RecommendSourceType.createService(source, context) ?: return RecommendationResult()
        return service.fetchSalePageWrapperDetail(salePageWrapper) ?: RecommendationResult()
    }
}
