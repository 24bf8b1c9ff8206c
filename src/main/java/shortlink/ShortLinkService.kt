package shortlink

import api.coroutines.ReturnCodeResponse
import app.shopconfig.AppConfig
import com.torlanix.retrofit.TorlaNixApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiResponseHandler
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/** Shortens links (e.g. the shop link the side menu shares) through the web API. */
object ShortLinkService {

    interface Api {
        @POST("webapi/ShortLink/Create/{shopId}")
        suspend fun create(@Path("shopId") shopId: Int, @Body request: ShortLinkRequest): Response<ReturnCodeResponse<String>>
    }

    /** The short link; an API failure throws. */
    suspend fun getShortLink(request: ShortLinkRequest): String? = withContext(Dispatchers.IO) {
        ApiResponseHandler.handle(TorlaNixApiClient.create(Api::class.java).create(AppConfig.getShopId(), request)).data
    }
}
