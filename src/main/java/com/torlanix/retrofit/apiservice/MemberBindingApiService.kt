package com.torlanix.retrofit.apiservice

import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.data.model.brivanor.VipMemberDataRoot
import com.torlanix.data.model.brivanor.presentvalidation.MemberPresentValidation
import io.reactivex.Flowable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The member's VIP profile (member binding) and the present check after it. */
interface MemberBindingApiService {
    @GET("webapi/VipMember/GetVipInfo/{shopId}")
    fun getVipInfo(@Path("shopId") shopId: Int, @Query("isIgnoreGender") isIgnoreGender: Boolean): Flowable<VipMemberDataRoot>

    /** Saves the member's profile fields ("FullName", "Birthday", "Email"). */
    @POST("webapi/VipMember/UpdateMemberBinding/{shopId}")
    fun updateMemberBinding(@Path("shopId") shopId: Int, @Body fields: Map<String, String>): Flowable<ReturnCode>

    /** The after-login step's present check (login.afterlogin.AfterLoginApi), asked for the member [memberId]. */
    @GET("webapi/VipMember/GetMemberPresentValidation/{shopId}")
    suspend fun getMemberPresentValidation(
        @Path("shopId") shopId: Int,
        @Query("presentType") presentType: String,
        @Query("memberId") memberId: Long,
    ): MemberPresentValidation
}
