package app.member

import app.shopconfig.AppConfig
import com.torlanix.retrofit.TorlaNixApiClient
import dm.ApiResult
import api.coroutines.ReturnCodeResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/** The member collections (member groups) the logged-in member belongs to, from the server. */
class MemberCollectionIdsFetcher {

    interface MemberCollectionService {
        @GET("webapi/Member/GetMemberCollectionIds/{shopId}")
        suspend fun getMemberCollectionIds(@Path("shopId") shopId: Int): Response<ReturnCodeResponse<List<String>>>
    }

    /** The member's collection ids; none when no member is logged in. */
    suspend fun fetch(): List<String> {
        if (!config.AppConfig.isLoggedIn()) return emptyList()
        return ApiResult.from(
            TorlaNixApiClient.create(MemberCollectionService::class.java).getMemberCollectionIds(AppConfig.getShopId())
        ).data ?: emptyList()
    }
}
