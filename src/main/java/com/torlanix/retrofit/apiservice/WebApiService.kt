package com.torlanix.retrofit.apiservice

import api.coroutines.ReturnCodeResponse
import com.torlanix.data.model.brivanor.GetCarrierCodeRoot
import com.torlanix.data.model.shopintroduction.ShopInformation
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The shop's web API.
 */
interface WebApiService {

    @GET("webapi/ShopIntroduce/GetShopInformation/{shopId}")
    suspend fun getShopInformation(
        @Path("shopId") shopId: Int,
        @Query("shopCode") shopCode: String,
    ): Response<ShopInformation>

    /** The number of items in the member's shopping cart (a numeric string). */
    @GET("webapi/ShoppingCart/GetShoppingCartItemCount/{shopId}")
    suspend fun getShoppingCartItemCount(@Path("shopId") shopId: String): Response<String>

    /** The quantity of one product variation already in the shopping cart. */
    @GET("webapi/ShoppingCart/GetProductQty")
    suspend fun getShoppingCartProductQty(@Query("variationId") variationId: Int): Response<ReturnCodeResponse<Int>>

    /** Whether the shop lets a member look up forgotten membership cards. */
    @GET("webapi/MemberCard/GetIsMemberCardForgottenEnable")
    suspend fun getIsMemberCardForgottenEnable(@Query("accountId") accountId: Int): Response<ReturnCodeResponse<Boolean>>

    /** Whether the member already has a referee. */
    @GET("webapi/Referee/GetIsHasReferee/{appId}")
    suspend fun getIsHasReferee(
        @Path("appId") appId: Int,
        @Query("accountId") accountId: String,
        @Query("withMarketing") withMarketing: Boolean,
    ): Response<ReturnCodeResponse<Boolean>>

    /** The member's saved invoice carrier code. */
    @GET("webapi/Invoice/GetCarrierCode")
    suspend fun getCarrierCode(@Query("carrierId") carrierId: Int): Response<GetCarrierCodeRoot>

    /** Removes one item from the member's trace (wish) list. */
    @POST("webapi/TraceSalePage/DeleteItem/{shopId}")
    suspend fun deleteTraceItem(
        @Path("shopId") shopId: Int,
        @Query("itemId") itemId: Int,
    ): Response<ReturnCodeResponse<Boolean>>

    /** The profile of a referee (shop employee). */
    @GET("webapi/Referee/GetAppRefereeProfile/{refereeId}")
    suspend fun getAppRefereeProfile(@Path("refereeId") refereeId: Int): Response<api.coroutines.AppRefereeProfile>
}
