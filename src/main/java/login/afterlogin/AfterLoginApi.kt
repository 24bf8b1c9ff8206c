package login.afterlogin

import com.torlanix.data.model.brivanor.VIPMemberDisplaySettings
import com.torlanix.data.model.brivanor.VipMemberDataRoot
import com.torlanix.data.model.brivanor.presentvalidation.DispatchFirstDownloadPresentResponse
import com.torlanix.data.model.brivanor.presentvalidation.MemberPresentValidation
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The member calls of the after-login step (our paths, except the VIP display settings'). */
interface AfterLoginApi {
    /** The logged-in member's data (member id, name, phone). */
    @GET("webapi/VipMember/GetVipMemberData/{shopId}")
    suspend fun getVipMemberData(@Path("shopId") shopId: Int): VipMemberDataRoot

    @GET("webapi/VipMember/GetVIPMemberDisplaySettings/{shopId}")
    suspend fun getVIPMemberDisplaySettings(@Path("shopId") shopId: Int): VIPMemberDisplaySettings

    /** The first-download present, handed out once per member. */
    @POST("webapi/VipMember/DispatchFirstDownloadPresent/{shopId}")
    suspend fun dispatchFirstDownloadPresent(@Path("shopId") shopId: Int): DispatchFirstDownloadPresentResponse

    /** The register ("Register") or open-card ("OpenCard") present of the member. */
    @GET("webapi/VipMember/GetMemberPresentValidation/{shopId}")
    suspend fun getMemberPresentValidation(
        @Path("shopId") shopId: Int,
        @Query("presentType") presentType: String,
    ): MemberPresentValidation
}
