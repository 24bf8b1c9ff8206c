package api.coroutines

import com.torlanix.retrofit.apiservice.WebApiService
import com.torlanix.retrofit.apiservice.WebCdnService

/** The web API services the coroutine calls use: the ones the Application set up in [PromotionApi]. */
object WebApiClient {
    val webApiService: WebApiService get() = PromotionApi.webApiService
    val webCdnService: WebCdnService get() = PromotionApi.webCdnService
}
