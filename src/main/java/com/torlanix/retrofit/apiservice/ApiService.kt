package com.torlanix.retrofit.apiservice

import io.reactivex.Flowable
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The shop's web API in its Rx form (`TorlaNixApiClient.instance.apiService`); the cart's calls. */
interface ApiService {

    /** The member's cart (our path); read as text, the caller keeps the raw JSON. */
    @GET("webapi/ShoppingCartV4/GetShoppingCart/{shopId}")
    fun getShoppingCart(
        @Path("shopId") shopId: Int,
        @Query("option") option: String?,
        @Query("setting") setting: String?,
        @Query("promotionCode") promotionCode: String?,
        @Query("promotionCodePoolGroupId") promotionCodePoolGroupId: String?,
        @Query("source") source: String?,
    ): Flowable<ResponseBody>

    /** Sets a cart line's quantity (our path). */
    @POST("webapi/ShoppingCartV4/ModifyItemQty/{shopId}")
    fun modifyShoppingCartItemQty(
        @Path("shopId") shopId: Int,
        @Body request: com.torlanix.data.model.shoppingcart.v4.ModifyShoppingCartItemRequest,
    ): Flowable<com.torlanix.data.model.apiresponse.ReturnCode>

    /** Removes a cart line (our path). */
    @POST("webapi/ShoppingCartV4/DeleteItem/{shopId}")
    fun deleteShoppingCartItem(
        @Path("shopId") shopId: Int,
        @Body request: com.torlanix.data.model.shoppingcart.v4.ModifyShoppingCartItemRequest,
    ): Flowable<com.torlanix.data.model.apiresponse.ReturnCode>
}
