package com.torlanix.retrofit.apiservice

import com.torlanix.data.model.invitecode.InvitePromoCodeRoot
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The member's invite code and the shop's invite promotion. */
interface InviteCodeApiService {
    @GET("webapi/PromoCode/GetInvitePromoCode/{shopId}")
    suspend fun getInvitePromoCode(@Path("shopId") shopId: Int, @Query("memberId") memberId: Long): Response<InvitePromoCodeRoot>
}
