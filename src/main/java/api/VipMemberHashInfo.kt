/*
 * Declares a Retrofit suspend endpoint for the member hash info and a top-level function that
 * builds the service on the shared client and calls it.
 */
package api

import com.torlanix.data.model.login.GetVIPMemberHashInfoResponse
import com.torlanix.retrofit.TorlaNixApiClient
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/** The logged-in member's hashed identifiers (our path). */
interface VipMemberHashInfoService {
    @GET("webapi/VipMember/GetVIPMemberHashInfo/{shopId}")
    suspend fun getVipMemberHashInfo(@Path("shopId") shopId: Int): Response<GetVIPMemberHashInfoResponse>
}

/**
 * Creates a new service on every call and hands back the raw Response, so the caller checks the
 * status and body.
 */
suspend fun requestVipMemberHashInfo(shopId: Int): Response<GetVIPMemberHashInfoResponse> =
    TorlaNixApiClient.create(VipMemberHashInfoService::class.java).getVipMemberHashInfo(shopId)
