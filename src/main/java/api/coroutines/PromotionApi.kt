package api.coroutines

import com.torlanix.retrofit.apiservice.WebApiService
import com.torlanix.retrofit.apiservice.WebCdnService

object PromotionApi {
    /**
     * Both are assigned when the Application starts; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var webApiService: WebApiService
    lateinit var webCdnService: WebCdnService

    /** The shop's product recommendation settings of the given type (the payload of the response). */
    suspend fun getProductRecommendationConfig(shopId: Int, type: Int): welcomepage.ProductRecommendationConfig? =
        dm.ApiResult.from(WelcomeApi.service.getProductRecommendationConfig(shopId, type)).data
}
