/*
 * Declares four suspend POST calls under webapi/ShoppingCartV4. Each takes the shop id as a path
 * segment and a string-keyed map as the body, and answers with a ReturnCode. The compiler does not
 * check the map's keys, so each caller names the server's fields itself.
 */
package com.torlanix.retrofit.apiservice

import com.torlanix.data.model.apiresponse.ReturnCode
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/** The cart's extras (our paths): regular-order choices, loyalty points, shipping area. */
interface CartRowsApiService {

    /**
     * Values are typed Any?, so any body entry may hold null.
     */
    @POST("webapi/ShoppingCartV4/UpdateRegularOrderPeriod/{shopId}")
    suspend fun updateRegularOrderPeriod(@Path("shopId") shopId: Int, @Body body: Map<String, @JvmSuppressWildcards Any?>): ReturnCode

    @POST("webapi/ShoppingCartV4/UpdateRegularOrderCount/{shopId}")
    suspend fun updateRegularOrderCount(@Path("shopId") shopId: Int, @Body body: Map<String, @JvmSuppressWildcards Any?>): ReturnCode

    @POST("webapi/ShoppingCartV4/UseLoyaltyPoint/{shopId}")
    suspend fun useLoyaltyPoint(@Path("shopId") shopId: Int, @Body body: Map<String, @JvmSuppressWildcards Any?>): ReturnCode

    @POST("webapi/ShoppingCartV4/SetShippingArea/{shopId}")
    suspend fun setShippingArea(@Path("shopId") shopId: Int, @Body body: Map<String, @JvmSuppressWildcards Any?>): ReturnCode
}
